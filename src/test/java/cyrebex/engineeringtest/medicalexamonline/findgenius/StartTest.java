/*
 * Walks the start of the app. The manifest's launcher is PrivacyPolicy, which loads the packaged
 * policy page and, once agreed, forwards to WelcomeActivity on every later start. The welcome
 * screen appears on the first launch only. Logins refuses an empty name, stores the name and
 * country or a guest, and opens MainActivity, whose three tiles open the test, discussion and
 * notification screens.
 */
package cyrebex.engineeringtest.medicalexamonline.findgenius;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import com.cyrebex.engineeringtest.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The privacy gate, the welcome, the name and country, the home tiles. */
public class StartTest extends AppTest {

    @Test
    public void launcherShowsPolicyAndForwardsOnceAgreed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest must register AppController as the application, or its getInstance would
        // have nothing to return.
        assertTrue(app instanceof AppController);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(PrivacyPolicy.class.getName(), launch.getComponent().getClassName());
        // open throws if the asset is not packaged, failing the test before the WebView check.
        app.getAssets().open("privicy.html").close();

        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class, launch).setup().get();
        WebView page = policy.findViewById(R.id.webs);
        assertEquals("file:///android_asset/privicy.html", shadowOf(page).getLastLoadedUrl());
        // On the first start the policy stays open and waits for the agreement.
        assertFalse(policy.isFinishing());
        policy.findViewById(R.id.i_agree).performClick();
        assertOpened(policy, WelcomeActivity.class);

        // A second start with the same intent in the same test sees the stored agreement, finishes
        // at once and forwards.
        PrivacyPolicy later = Robolectric.buildActivity(PrivacyPolicy.class, launch).setup().get();
        assertTrue(later.isFinishing());
        assertOpened(later, WelcomeActivity.class);
    }

    @Test
    public void welcomeShowsOnTheFirstLaunchOnly() {
        // Preferences are fresh in each test, so this counts as a first launch.
        WelcomeActivity first = Robolectric.setupActivity(WelcomeActivity.class);
        assertFalse(first.isFinishing());
        first.findViewById(R.id.btn_next).performClick();
        assertOpened(first, Logins.class);

        WelcomeActivity later = Robolectric.setupActivity(WelcomeActivity.class);
        assertTrue(later.isFinishing());
        assertOpened(later, MainActivity.class);
    }

    @Test
    public void loginsRefusesAnEmptyNameAndStoresNameAndCountry() {
        Logins logins = Robolectric.setupActivity(Logins.class);
        // With the name empty, the tap is expected to show a toast and start nothing.
        logins.findViewById(R.id.cards_eneter).performClick();
        assertEquals("Please Enter Name", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(logins).getNextStartedActivity());

        ((Spinner) logins.findViewById(R.id.spinner1)).setSelection(2);
        // Spinner selection callbacks are posted to the main looper, so idle() lets the selection
        // be recorded before the tap; entry 2 is expected to be stored as "Nigeria".
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) logins.findViewById(R.id.yourname)).setText("Asha");
        logins.findViewById(R.id.cards_eneter).performClick();
        assertEquals("Asha", prefs().getString("name", null));
        assertEquals("Nigeria", prefs().getString("countrys", null));
        assertOpened(logins, MainActivity.class);
    }

    @Test
    public void skipStoresAGuest() {
        Logins logins = Robolectric.setupActivity(Logins.class);
        logins.findViewById(R.id.cards_skips).performClick();
        // Skip stores "Guest" with the country "Not_Mention".
        assertEquals("Guest", prefs().getString("name", null));
        assertEquals("Not_Mention", prefs().getString("countrys", null));
        assertOpened(logins, MainActivity.class);
    }

    @Test
    public void homeTilesOpenTheirScreens() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // The home screen is expected to have no action bar.
        assertNull(home.getSupportActionBar());
        // Each assertOpened consumes one launch, so the three tiles are checked in the order they
        // are tapped.
        home.findViewById(R.id.main_test).performClick();
        assertOpened(home, ClassActivity.class);
        home.findViewById(R.id.main_discussion).performClick();
        assertOpened(home, Discussion_Display.class);
        home.findViewById(R.id.main_notifiy).performClick();
        assertOpened(home, Notification_Display.class);
    }
}

/*
 * Base for the screen tests. Before each test it starts a QuizServer on a free loopback port,
 * serving the files that serve() writes into a temporary folder, and sets quiz.server so
 * AppController sends requests there. After each test it stops the server and clears the property.
 * The static helpers pump the main looper, check the next launched screen and read text and
 * preferences.
 */
package cyrebex.engineeringtest.medicalexamonline.findgenius;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import quizserver.QuizServer;

/** Runs the quiz server stand-in on a free loopback port, serving the files that a test writes. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    QuizServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 asks for any free port; getPort then reports the one actually bound.
        server = new QuizServer(0, data.getRoot().toPath());
        // AppController reads this property only when it builds its queue on the first request, so
        // it must be set before any activity starts. Robolectric builds a new application for each
        // test, so each test's queue picks up that test's port.
        System.setProperty("quiz.server", "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void stopServer() {
        server.stop();
        // Clearing the property keeps a later test from reusing a closed server's address.
        System.clearProperty("quiz.server");
    }

    void serve(String file, String json) throws Exception {
        Files.writeString(data.getRoot().toPath().resolve(file), json);
    }

    /** Lets Volley's answer reach the main thread, for five seconds at most. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 10 ms each gives the five-second limit. idle() runs the tasks Volley has
        // posted to the main thread, which is where its listeners are called.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // If the condition is still false after the loop, the test fails here.
        assertTrue(done.getAsBoolean());
    }

    static void assertOpened(Activity from, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so successive calls check
        // successive launches from the same screen.
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }
}

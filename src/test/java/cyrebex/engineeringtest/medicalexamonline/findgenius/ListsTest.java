/*
 * Checks the notification and discussion list screens against JSON files served by the test
 * server. An entry without a description is left out of the notification list. A failed request
 * still hides the loading gif and leaves an empty list. Discussion_Display fetches its own entries
 * and sets its own title.
 */
package cyrebex.engineeringtest.medicalexamonline.findgenius;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.cyrebex.engineeringtest.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The notification and discussion lists from the quiz server. */
public class ListsTest extends AppTest {

    @Test
    public void notificationsShowOneRowPerCompleteEntry() throws Exception {
        // Of the three entries, only id 2 lacks "description", so two rows are expected, and row 1
        // must show entry 3.
        serve("notifications.json", "[{\"id\":1,\"date\":\"2026-12-01\",\"topic\":\"Exam\",\"description\":\"Soon\"},"
                + "{\"id\":2,\"date\":\"2026-12-02\",\"topic\":\"No description\"},"
                + "{\"id\":3,\"date\":\"2026-12-03\",\"topic\":\"Results\",\"description\":\"Out\"}]");
        Notification_Display screen = Robolectric.setupActivity(Notification_Display.class);
        View gif = screen.findViewById(R.id.picsss);
        ListView list = screen.findViewById(R.id.listview);

        // The gif is used as the signal because it is hidden on both success and failure.
        waitFor(() -> gif.getVisibility() == View.INVISIBLE);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("2026-12-03", text(row, R.id.category));
        assertEquals("Results", text(row, R.id.title));
        assertEquals("Out", text(row, R.id.description));
    }

    @Test
    public void failedRequestLeavesTheListEmpty() throws Exception {
        // Stopping the server before the screen starts makes its request fail.
        server.stop();
        Notification_Display screen = Robolectric.setupActivity(Notification_Display.class);
        View gif = screen.findViewById(R.id.picsss);

        waitFor(() -> gif.getVisibility() == View.INVISIBLE);
        // An adapter is expected even after a failure, so the screen must set one before the
        // response arrives.
        assertEquals(0, ((ListView) screen.findViewById(R.id.listview)).getAdapter().getCount());
    }

    @Test
    public void discussionListsItsOwnEntries() throws Exception {
        serve("discussion.json", "[{\"id\":7,\"date\":\"2026-11-28\",\"topic\":\"Moles\",\"description\":\"Avogadro\"}]");
        Discussion_Display screen = Robolectric.setupActivity(Discussion_Display.class);
        ListView list = screen.findViewById(R.id.listview);

        // The wait uses the row count here, since one entry is served and the single row appears
        // only once the response is in.
        waitFor(() -> list.getAdapter().getCount() == 1);
        // The title set in Discussion_Display.onCreate runs after the parent's onCreate and must
        // win.
        assertEquals("Discussion Panel", screen.getTitle().toString());
        assertEquals("Moles", text(list.getAdapter().getView(0, null, list), R.id.title));
    }
}

/*
 * Covers taking a test and the result card. One test plays a three-question test through
 * ClassActivity and checks the stored score. The others seed Quizapp rows and preferences
 * directly, open Result_Test, and check its counts, its upload to the test server, its toasts and
 * its delete button.
 */
package cyrebex.engineeringtest.medicalexamonline.findgenius;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.view.View;
import android.widget.ListView;

import com.cyrebex.engineeringtest.R;

import java.util.Map;

import cyrebex.engineeringtest.medicalexamonline.findgenius.model.DatabseHelperQuiz;
import cyrebex.engineeringtest.medicalexamonline.findgenius.model.Quiz_Model;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Taking a test and its result card. */
public class QuizTest extends AppTest {

    /**
     * This opens the same quizapp.db the app writes to, so the test can count rows that
     * ClassActivity inserts. It is closed after each test.
     */
    DatabseHelperQuiz quizapp = new DatabseHelperQuiz(RuntimeEnvironment.getApplication());

    @After
    public void closeQuizapp() {
        quizapp.close();
    }

    long quizappRows() {
        return DatabaseUtils.queryNumEntries(quizapp.getReadableDatabase(), "Quizapp");
    }

    /**
     * Every question shares the title "Basics" and the options A to D; only the answer varies.
     */
    static String question(int n, String answer) {
        return "{\"title\":\"Basics\",\"question\":\"Q" + n + "\",\"option1\":\"A\",\"option2\":\"B\","
                + "\"option3\":\"C\",\"option4\":\"D\",\"answer\":\"" + answer + "\"}";
    }

    /** The card of a finished test of three questions, with this many right. */
    View resultCard(String name, int right) {
        // The card is expected to report three questions from these three empty rows.
        for (int i = 0; i < 3; i++) {
            quizapp.add_record(new Quiz_Model());
        }
        // commit writes synchronously, so Result_Test reads these values as soon as it starts.
        prefs().edit().putString("name", name).putString("countrys", "United States")
                .putString("UserAnswer", String.valueOf(right)).putString("examtitle", "Basics").commit();
        return Robolectric.setupActivity(Result_Test.class).getWindow().getDecorView();
    }

    @Test
    public void testIsAskedOneQuestionAtATimeAndOpensTheResult() throws Exception {
        // The answers are B, C and A.
        serve("test.json", "[" + question(1, "B") + "," + question(2, "C") + "," + question(3, "A") + "]");
        ClassActivity test = Robolectric.setupActivity(ClassActivity.class);
        ListView options = test.findViewById(R.id.listview);

        waitFor(() -> options.getAdapter() != null);
        // All three rows are already stored by the time the first question shows.
        assertEquals(3L, quizappRows());
        assertEquals("Q1", text(test.getWindow().getDecorView(), R.id.question));
        // Position 1 is "B", a right answer to Q1.
        options.performItemClick(null, 1, 1);
        assertEquals("Q2", text(test.getWindow().getDecorView(), R.id.question));
        // Position 0 is "A" against answer C, which is wrong; the next tap, "A" against answer A,
        // is right, for a total of 2.
        options.performItemClick(null, 0, 0);
        options.performItemClick(null, 0, 0);

        assertEquals("2", prefs().getString("UserAnswer", null));
        assertEquals("Basics", prefs().getString("examtitle", null));
        assertOpened(test, Result_Test.class);
    }

    @Test
    public void namedResultIsScoredSentAndClearedByNext() throws Exception {
        View card = resultCard("Asha Rao", 2);
        assertEquals("Total Question : 3", text(card, R.id.total_question_result));
        assertEquals("2", text(card, R.id.right_answer_counts));
        assertEquals("1", text(card, R.id.wrong_answer_counts));
        // Two right and one wrong are expected to score 8, and three right to score 15, as the
        // guest test checks.
        assertEquals("Total Score : 8", text(card, R.id.total_score));

        // The toast appears only once the upload is answered, and server.results holds the fields
        // that were posted.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        Map<String, String> sent = server.results.get(0);
        assertEquals("Asha Rao", sent.get("name"));
        assertEquals("United States", sent.get("country"));
        // The score is sent as the string "8" under "marks", the country comes from the "countrys"
        // preference, and the title goes under "titles".
        assertEquals("8", sent.get("marks"));
        assertEquals("Basics", sent.get("titles"));
        assertEquals("Saved 8 marks for Asha Rao in Basics", ShadowToast.getTextOfLatestToast());

        // The delete button is expected to empty Quizapp.
        card.findViewById(R.id.delete_database).performClick();
        assertEquals(0L, quizappRows());
    }

    @Test
    public void guestAndLowScoreAreNotSent() throws Exception {
        // A guest's result is not uploaded: the gif ends hidden and no toast appears.
        View guest = resultCard("Guest", 3);
        assertEquals("Total Score : 15", text(guest, R.id.total_score));
        assertEquals(View.INVISIBLE, guest.findViewById(R.id.picsss).getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());

        // With zero right, the card shows a "low marks" toast instead of uploading.
        View low = resultCard("Asha", 0);
        assertEquals("low marks", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, low.findViewById(R.id.picsss).getVisibility());
        // The sleep gives any stray request time to reach the server before checking that nothing
        // arrived.
        Thread.sleep(100);
        assertTrue(server.results.isEmpty());
    }

    @Test
    public void failedUploadSaysTryAgain() throws Exception {
        // With the server stopped, the upload fails and the error toast is expected.
        server.stop();
        resultCard("Asha", 3);
        waitFor(() -> "Error,Try Again".equals(ShadowToast.getTextOfLatestToast()));
    }
}

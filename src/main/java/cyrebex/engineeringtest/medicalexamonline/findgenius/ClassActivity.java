/*
 * Runs one online test from a single Volley request. onCreate queues the request through
 * AppController. Its success listener turns each JSON element into a Quiz_Model, inserts it in the
 * database, appends it to quiz_list and then shows the first question. From then on onItemClick
 * handles each option tap: it scores the tap against quiz_list at index current, advances current,
 * and either shows the next question or, after the last one, saves the score and hands over to
 * Result_Test.
 */
package cyrebex.engineeringtest.medicalexamonline.findgenius;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.cyrebex.engineeringtest.R;

import java.util.ArrayList;

import cyrebex.engineeringtest.medicalexamonline.findgenius.model.DatabseHelperQuiz;
import cyrebex.engineeringtest.medicalexamonline.findgenius.model.Quiz_Model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * Takes a test: fetches its questions, stores each one in Quizapp and asks them one at a time,
 * the question above the list and its options as the rows. After the last answer it stores
 * "UserAnswer" (the number right) and "examtitle" and opens Result_Test.
 */
public class ClassActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * The host is quiz-api.example, which is what AppController rewrites when the quiz.server
     * property is set, so tests can point this request at a local server.
     */
    private static final String url_test = "http://quiz-api.example/ajax/API/geniustest.php?id=1";
    DatabseHelperQuiz databaseHelper;
    GifImageView loadingGif;
    TextView question;
    ListView listview;
    ArrayList<Quiz_Model> quiz_list = new ArrayList<Quiz_Model>();
    String examtitle;
    /**
     * current is the index in quiz_list of the question on screen, and right_count is the number
     * of correct taps so far; both start at 0 and only ever grow.
     */
    int current, right_count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class);

        setTitle("Test");

        databaseHelper = new DatabseHelperQuiz(this);

        loadingGif = findViewById(R.id.picsss);
        question = findViewById(R.id.question);
        listview = findViewById(R.id.listview);
        listview.setOnItemClickListener(this);

        // Volley delivers both listeners on the main thread, so they can touch the views directly.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url_test,
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response) {

                        loadingGif.setVisibility(View.INVISIBLE);

                        for (int i = 0; i < response.length(); i++) {

                            // The try sits inside the loop, so one malformed element is skipped
                            // and the rest still load.
                            try {

                                // Every key is read before add_record, so an element missing any
                                // of them, for example "answer", is neither stored nor listed.
                                JSONObject questionObj = response.getJSONObject(i);

                                Quiz_Model quiz_model = new Quiz_Model();
                                quiz_model.setQuestion(questionObj.getString("question"));
                                quiz_model.setOptions(questionObj.getString("option1"),
                                        questionObj.getString("option2"),
                                        questionObj.getString("option3"),
                                        questionObj.getString("option4"));
                                quiz_model.setAnswer(questionObj.getString("answer"));
                                // Each element overwrites examtitle, so the title of the last
                                // element that parses is the one saved with the score.
                                examtitle = questionObj.getString("title");

                                // Rows are appended to Quizapp; nothing in this class removes rows
                                // left from an earlier test.
                                databaseHelper.add_record(quiz_model);
                                quiz_list.add(quiz_model);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // With an empty array, or one where no element parses, no adapter is set,
                        // so the list has no rows to tap.
                        if (!quiz_list.isEmpty()) {
                            showQuestion();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure nothing is stored and the list keeps no adapter, so the screen stays
                // blank apart from the toast.
                loadingGif.setVisibility(View.INVISIBLE);
                Toast.makeText(ClassActivity.this, "Error,Try Again", Toast.LENGTH_SHORT).show();
            }
        });

        AppController.getInstance().addToRequestQueue(jsonArrayRequest);
    }

    private void showQuestion() {
        // Only called while current < quiz_list.size(), so the get cannot go out of range.
        Quiz_Model quiz_model = quiz_list.get(current);
        question.setText(quiz_model.getQuestion());
        // A fresh adapter replaces the old rows, and getOptions keeps option1 to option4 in order,
        // so list position 0 to 3 matches the option index used in onItemClick.
        listview.setAdapter(new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, quiz_model.getOptions()));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Quiz_Model quiz_model = quiz_list.get(current);
        // The tapped option's text must equal the answer string exactly, with the same case. For
        // example, with options A, B, C, D and answer "B", a tap on position 1 compares "B" with
        // "B" and counts as right.
        if (quiz_model.getOptions()[position].equals(quiz_model.getAnswer())) {
            right_count++;
        }

        current++;
        // After the last question current equals the list size, 3 for a three-question test, so
        // control falls through to saving.
        if (current < quiz_list.size()) {
            showQuestion();
            return;
        }

        // For three questions with two right, "UserAnswer" is stored as the string "2", not as an
        // int.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString("UserAnswer", String.valueOf(right_count))
                .putString("examtitle", examtitle)
                .apply();

        startActivity(new Intent(this, Result_Test.class));
        // Finishing removes this screen, so Back from the result does not return to a finished
        // test.
        finish();
    }
}

/*
 * Computes and displays a quiz score from stored answers, draws it as a two-slice pie chart and
 * can upload it to a web service. onCreate counts the rows of the Quizapp table as the number of
 * questions and reads the correct-answer count, name, country and exam title from the default
 * preferences. It then derives the score before addData fills the chart. resultstore sends the
 * score through Volley for players other than Guest whose score is at least 1. All three buttons
 * empty Quizapp, and two of them also end the whole process.
 */
package cyrebex.engineeringtest.medicalexamonline.findgenius;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.cyrebex.engineeringtest.R;

import java.util.ArrayList;

import cyrebex.engineeringtest.medicalexamonline.findgenius.model.DatabseHelperQuiz;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class Result_Test extends AppCompatActivity implements View.OnClickListener {
    /**
     * The helper and database stay open for the screen's whole life because the click handlers
     * delete through them, and onDestroy closes the helper.
     */
    DatabseHelperQuiz databaseHelper;
    SQLiteDatabase db;
    Cursor mCursor;
    /**
     * Final score, five points per right answer minus two per wrong one, so it can be zero or
     * negative.
     */
    int yourmarks;
    CardView c_next, c_quit, c_ratings;
    PieChart mChart;
    String right_answer;
    /**
     * Holds the raw correct count until onCreate multiplies it by five; after that it holds the
     * right-answer points the chart uses.
     */
    int right_ans_count;
    String wrong_answer, country, real_record, name, message,examtitle;
    int wrong_answer_int;
    GifImageView loadingGif;
    String url_marks = "https://quiz-api.example/ajax/API/geniusmarks.php?name=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_result);

        setTitle("Result Card");

        databaseHelper = new DatabseHelperQuiz(this);
        db = databaseHelper.getReadableDatabase();

        loadingGif = findViewById(R.id.picsss);

        mCursor = db.rawQuery("SELECT * FROM Quizapp", null);

        // Each row of Quizapp counts as one question asked, and the count is taken once before the
        // cursor is closed.
        final int c_item = mCursor.getCount();
        mCursor.close();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        right_answer = prefs.getString("UserAnswer", "");

        // UserAnswer must hold a decimal integer, the number of questions answered correctly.
        right_ans_count = Integer.parseInt(right_answer);

        mChart = findViewById(R.id.barchart);

        //for stored name
        name = prefs.getString("name", "");
        country = prefs.getString("countrys", "");
        examtitle = prefs.getString("examtitle", "");

        // An empty country is shown and uploaded as "not mention".
        if (country.equalsIgnoreCase("")) {
            country = "not mention";
        }

        c_next = findViewById(R.id.delete_database);
        c_quit = findViewById(R.id.quit_delete_database);
        c_ratings = findViewById(R.id.rating_delete_database);

        c_next.setOnClickListener(this);
        c_quit.setOnClickListener(this);
        c_ratings.setOnClickListener(this);

        //wrong calculation
        wrong_answer = String.valueOf(c_item - (right_ans_count));

        //correct answer marks decide
        right_ans_count = right_ans_count * 5;

        //wrong answer marks decide
        wrong_answer_int = Integer.parseInt(wrong_answer);
        // Continuing the example, right points become 6 × 5 = 30 and wrong points 4 × 2 = 8.
        wrong_answer_int = wrong_answer_int * 2;

        //decide all marks
        real_record = String.valueOf(right_ans_count - wrong_answer_int);
        //final marks arrrangment
        yourmarks = Integer.parseInt(real_record);

        TextView right_counts = findViewById(R.id.right_answer_counts);
        TextView wrong_counts = findViewById(R.id.wrong_answer_counts);
        TextView total_question_count = findViewById(R.id.total_question_result);
        TextView score_result = findViewById(R.id.total_score);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/play_fair_regular.otf");
        total_question_count.setTypeface(typeface);

        total_question_count.setText("Total Question : " + c_item);
        // The two counts shown are the raw numbers, while the chart and the total score use the
        // weighted points.
        right_counts.setText(right_answer);
        wrong_counts.setText(wrong_answer);

        score_result.setText("Total Score : " + real_record);

        mChart.setUsePercentValues(true);
        mChart.setDescription("Accordingly Your Answers");

        // radius of the center hole in percent of maximum radius
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleRadius(7);
        mChart.setTransparentCircleRadius(10);
        mChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);

        // guests are not uploaded; low scores are not uploaded either
        if (!(name.matches("Guest"))) {
            if (yourmarks < 1) {
                Toast.makeText(this, "low marks", Toast.LENGTH_SHORT).show();
            } else {
                resultstore();
            }
        }

        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {

                if (e == null)
                    return;
            }

            @Override
            public void onNothingSelected() {

            }
        });

        addData();

        //legend thing
        Legend l = mChart.getLegend();
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        l.setXEntrySpace(17);
        l.setYEntrySpace(5);
    }


    /**
     * Builds the pie from the weighted points, not the raw counts; with percent values on, 30 and
     * 8 display as about 78.9% and 21.1%.
     */
    private void addData() {

        ArrayList<Entry> yVals1 = new ArrayList<Entry>();

        yVals1.add(new Entry(right_ans_count, 1));
        yVals1.add(new Entry(wrong_answer_int, 2));

        ArrayList<String> xVals = new ArrayList<String>();

        xVals.add("Right");
        xVals.add("Wrong");

        // create pie data set
        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setSliceSpace(7);
        dataSet.setSelectionShift(10);

        // add many colors
        ArrayList<Integer> colors = new ArrayList<Integer>();

        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        // instantiate pie data object now
        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(18f);
        data.setValueTextColor(Color.GRAY);

        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);

        // Animates the slices along the Y axis over 3000 ms.
        mChart.animateY(3000);

        mChart.invalidate();
    }

    @Override
    public void onClick(View view) {
        // Every branch deletes all rows of Quizapp, which resets the question count the next
        // result screen will read.
        switch (view.getId()) {

            case R.id.delete_database:


                // This branch reopens the helper before deleting and then only finishes, so the
                // app keeps running.
                databaseHelper.close();
                databaseHelper = new DatabseHelperQuiz(this);
                db = databaseHelper.getReadableDatabase();

                db.execSQL("delete from Quizapp");

                Toast.makeText(this, "delete", Toast.LENGTH_SHORT).show();
                finish();
                break;

            case R.id.quit_delete_database:

                db.execSQL("delete from Quizapp");

                finish();
                // System.exit(0) ends the whole process, so the quit and rating buttons leave the
                // app instead of returning to earlier screens.
                System.exit(0);
                break;

            case R.id.rating_delete_database:

                db.execSQL("delete from Quizapp");

                finish();
                System.exit(0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes whichever helper instance is current, including one reopened by the next button.
        databaseHelper.close();
    }

    public void resultstore() {

        // The GIF is visible only while the upload is in flight; both callbacks hide it.
        loadingGif.setVisibility(View.VISIBLE);

        // The base URL already ends in name=, so the pieces follow it directly, for example
        // ...&country=New%20Delhi&marks=22&titles=... after the encoded name.
        String query = encodeParam(name) + "&country=" + encodeParam(country) + "&marks=" + encodeParam(real_record)+"&titles="+encodeParam(examtitle);

        String url = url_marks + query;

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response) {

                        loadingGif.setVisibility(View.INVISIBLE);
                        // Parsing json array response loop through each array
                        for (int i = 0; i < response.length(); i++) {

                            try {

                                // Each response element must carry Status and Msg strings; an
                                // element missing either one is logged and skipped, and Msg is the
                                // text shown.
                                JSONObject error_status = response.getJSONObject(i);

                                error_status.getString("Status");
                                message = error_status.getString("Msg");

                                Toast.makeText(Result_Test.this, message, Toast.LENGTH_SHORT).show();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                loadingGif.setVisibility(View.INVISIBLE);
                // Any network or server failure gives the same generic toast, and the score is not
                // queued again.
                Toast.makeText(Result_Test.this, "Error,Try Again", Toast.LENGTH_SHORT).show();
            }
        });

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonArrayRequest);
    }

    /**
     * String.valueOf turns null into the text "null", and newlines are stripped before Uri.encode
     * percent-encodes the rest, so a space becomes %20 and & becomes %26 and cannot split the
     * query.
     */
    private static String encodeParam(String value) {
        return Uri.encode(String.valueOf(value).replace("\n", ""));
    }
}

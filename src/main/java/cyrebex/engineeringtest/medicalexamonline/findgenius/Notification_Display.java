/*
 * Lists notifications fetched as a JSON array over HTTP with Volley and shows them in a ListView
 * above an ad banner. loadList queues the request, and its success callback turns each array
 * element into a Category, appends it to category_list and tells CustomSubjectsAdapter to redraw.
 * Both callbacks hide the loading GIF. The adapter holds a reference to the same list, so
 * appending to category_list is how fetched data reaches the screen.
 */
package cyrebex.engineeringtest.medicalexamonline.findgenius;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.cyrebex.engineeringtest.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class Notification_Display extends AppCompatActivity {

    // Discussion_Display sets its own list URL here.
    String url_exam = "http://quiz-api.example/notifications/notidata.php?id=1";
    CustomSubjectsAdapter adapter;
    GifImageView loadingGif;
    ListView listview;
    /**
     * Shared by the response callback, which appends to it, and the adapter, which reads it; each
     * parsed element adds one row.
     */
    ArrayList<Category> category_list = new ArrayList<Category>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class);

        setTitle("Notifications Panel");

        // The callbacks use loadingGif and adapter. Volley delivers them on the main thread after
        // onCreate returns, when both are already assigned.
        loadList();

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        AdView mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        loadingGif = findViewById(R.id.picsss);
        // Visible from here until one of the request callbacks hides it.
        loadingGif.setVisibility(View.VISIBLE);

        listview = findViewById(R.id.listview);

        adapter = new CustomSubjectsAdapter(this, category_list);

        listview.setAdapter(adapter);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.i("Ads", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.i("Ads", "onAdFailedToLoad");
            }

            @Override
            public void onAdOpened() {
                Log.i("Ads", "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.i("Ads", "onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                Log.i("Ads", "onAdClosed");
            }
        });

    }

    /**
     * Adapter over a caller-supplied list, which it reads directly rather than copying, mapping
     * each Category to one row with three text views.
     */
    public class CustomSubjectsAdapter extends BaseAdapter {

        private Activity activity;
        private LayoutInflater inflater;
        private List<Category> grocery_items;


        public CustomSubjectsAdapter(Activity activity, List<Category> grocery_items) {
            this.activity = activity;
            this.grocery_items = grocery_items;
        }

        @Override
        public int getCount() {
            return grocery_items.size();
        }

        @Override
        public Object getItem(int location) {
            return grocery_items.get(location);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The inflater is fetched on the first row drawn and reused for every later call.
            if (inflater == null)
                inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Recycled rows are reused as they are and only new ones are inflated, so every row's
            // texts and fonts are set again below.
            if (convertView == null)
                convertView = inflater.inflate(R.layout.activity_notification__display, null);

            TextView categoryTT = convertView.findViewById(R.id.category);
            TextView subjectname = convertView.findViewById(R.id.title);
            TextView chaptername = convertView.findViewById(R.id.description);


            // categoryTT holds the notification date, subjectname the topic and chaptername the
            // description, as loadList fills them.
            Category m = grocery_items.get(position);

            categoryTT.setText(m.getCategoryTT());
            subjectname.setText(m.getSubjectname());
            chaptername.setText(m.getChaptername());

            // The font is loaded from assets on every getView call, so once per row drawn.
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/play_fair_regular.otf");

            categoryTT.setTypeface(typeface);
            chaptername.setTypeface(typeface);
            subjectname.setTypeface(typeface);

            return convertView;
        }
    }

    /**
     * Relies on the Volley queue held by the AppController singleton, and Volley runs the
     * listeners on the main thread, where they touch views.
     */
    public void loadList() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url_exam,
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response) {
						
                        loadingGif.setVisibility(View.INVISIBLE);

                        // Parsing json array response loop through each array
                        for (int i = 0; i < response.length(); i++) {

                            try {

                                // Each element must be an object with an integer id and string
                                // date, topic and description fields.
                                JSONObject subjectObj = response.getJSONObject(i);

                                Category category = new Category();

                                category.setStatus(subjectObj.getInt("id"));
                                category.setCategoryTT(subjectObj.getString("date"));
                                category.setSubjectname(subjectObj.getString("topic"));
                                category.setChaptername(subjectObj.getString("description"));

                                category_list.add(category);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                        // Called once after the loop, so the list redraws a single time with all
                        // the parsed rows.
                        adapter.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the list stays as it was and the only visible change is the hidden
                // GIF.
                loadingGif.setVisibility(View.INVISIBLE);
            }
        });

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonArrayRequest);
    }
}

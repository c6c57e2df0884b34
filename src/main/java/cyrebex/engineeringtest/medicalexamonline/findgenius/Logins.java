/*
 * Shows a name field, a country spinner and two clickable views, and writes the chosen identity
 * into the default shared preferences before handing off to MainActivity. The spinner listener
 * keeps the latest selection in countrys, which the enter handler later saves next to the typed
 * name. The skip handler saves fixed guest values instead. Both handlers write with apply, so the
 * write finishes in the background while the next screen starts.
 */
package cyrebex.engineeringtest.medicalexamonline.findgenius;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrebex.engineeringtest.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects a name and country and stores them in the default shared preferences under "name" and
 * "countrys", which Result_Test reads later. Either button finishes this screen and opens
 * MainActivity, the home screen.
 */
public class Logins extends AppCompatActivity implements View.OnClickListener {

    CardView cdview;
    EditText editTexts;
    Spinner spinner2;

    /**
     * countrys is set only by the spinner listener, while name is read from the field when the
     * enter card is clicked.
     */
    String countrys, name;

    TextView skip;

    /**
     * One editor created in onCreate serves the enter branch, and the skip branch replaces it with
     * a fresh one before writing.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slogins);

        cdview = findViewById(R.id.cards_eneter);
        editTexts = findViewById(R.id.yourname);
        spinner2 = findViewById(R.id.spinner1);
        skip = findViewById(R.id.cards_skips);

        cdview.setOnClickListener(this);
        skip.setOnClickListener(this);

        // Labels appear in the spinner in insertion order, and the selected label text itself, not
        // its index, is what gets stored.
        List<String> categories2 = new ArrayList<String>();
        categories2.add("India");
        categories2.add("Australia");
        categories2.add("Nigeria");
        categories2.add("Egypt");
        categories2.add("United Arab Emirates");
        categories2.add("United States");
        categories2.add("Philippines");
        categories2.add("Ethiopia");
        categories2.add("Pakistan");
        categories2.add("Oman");
        categories2.add("Indonesia");
        categories2.add("Ghana");
        categories2.add("Iran");
        categories2.add("Qatar");
        categories2.add("Canada");
        categories2.add("Malaysia");
        categories2.add("United Kingdom");
        categories2.add("Kuwait");
        categories2.add("South Africa");
        categories2.add("Myanmar (Burma)");
        categories2.add("Bangladesh");
        categories2.add("Nepal");
        categories2.add("Kenya");
        categories2.add("Sudan");
        categories2.add("Algeria");
        categories2.add("Nepal");
        categories2.add("Singapore");

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();

        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories2);
        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner2.setAdapter(dataAdapter2);
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Toast.makeText(Logins.this, String.valueOf(spinner2.getSelectedItem()), Toast.LENGTH_SHORT).show();
                // Keeps the label text so the enter branch can save it; each later selection
                // overwrites the earlier one.
                countrys = String.valueOf(spinner2.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    public void onClick(View view) {
        // One listener is registered on both the enter card and the skip text, so the clicked
        // view's id picks the branch.
        switch (view.getId()) {
            case R.id.cards_eneter:

                name = editTexts.getText().toString();

                // Only a zero-length name is refused, and the toast leaves the user on this screen
                // with nothing written.
                if (name.isEmpty()) {
                    Toast.makeText(this, "Please Enter Name", Toast.LENGTH_SHORT).show();
                } else {
                    editor.putString("name", name);
                    editor.putString("countrys", countrys);
                    // apply commits name and country together as one batch without blocking the
                    // click handler.
                    editor.apply();

                    // Finishing before starting MainActivity takes this screen off the back
                    // stack, so Back does not return here.
                    finish();
                    startActivity(new Intent(Logins.this, MainActivity.class));
                }

                break;

            case R.id.cards_skips:

                editor = preferences.edit();

                // Skipping stores the literal "Guest", which Result_Test compares against when
                // deciding whether to upload a score.
                editor.putString("name", "Guest");
                editor.putString("countrys", "Not_Mention");
                editor.apply();

                finish();
                startActivity(new Intent(Logins.this, MainActivity.class));

                break;


        }
    }
}

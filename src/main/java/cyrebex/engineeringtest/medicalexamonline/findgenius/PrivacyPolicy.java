/*
 * Shows a bundled HTML policy in a WebView and records acceptance in a private preferences file
 * named PrivacyPolicy. On launch, if the PrivacyPolicy key is already present, it goes straight to
 * WelcomeActivity and finishes. Otherwise the agree button writes the key and does the same.
 */
package cyrebex.engineeringtest.medicalexamonline.findgenius;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.cyrebex.engineeringtest.R;

public class PrivacyPolicy extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        WebView myWebView = findViewById(R.id.webs);

        Button buttons = findViewById(R.id.i_agree);

        myWebView.loadUrl("file:///android_asset/privicy.html");

        SharedPreferences prefs = getSharedPreferences("PrivacyPolicy", MODE_PRIVATE);
        // Only the key's presence counts here; the stored value "1" is never read.
        boolean policyAccepted = prefs.contains("PrivacyPolicy");

        if (policyAccepted) {
            Intent intent = new Intent(PrivacyPolicy.this,
                    WelcomeActivity.class);
            startActivity(intent);
            finish();
        }

        buttons.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                SharedPreferences settings = getSharedPreferences("PrivacyPolicy", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("PrivacyPolicy", "1");
                // commit writes synchronously, so the key is saved before WelcomeActivity starts
                // and this screen closes.
                editor.commit();

                Intent homeactivity = new Intent(PrivacyPolicy.this, WelcomeActivity.class);
                startActivity(homeactivity);
                finish();
            }
        });
    }
}

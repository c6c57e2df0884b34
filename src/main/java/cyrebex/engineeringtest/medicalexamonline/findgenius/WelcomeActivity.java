/*
 * Routes on PrefManager's first-launch flag. When isFirstTimeLaunch is false it forwards to
 * MainActivity and finishes before any layout is set. Otherwise it shows the welcome layout, and
 * the button calls setFirstTimeLaunch(false) before opening Logins, so the next launch takes the
 * first branch.
 */
package cyrebex.engineeringtest.medicalexamonline.findgenius;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.cyrebex.engineeringtest.R;

/**
 * Shows a welcome screen on the first launch only. Its button opens Logins; later launches go
 * straight to the home screen.
 */
public class WelcomeActivity extends AppCompatActivity {

    PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefManager = new PrefManager(this);
        if (!prefManager.isFirstTimeLaunch()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            // The return stops onCreate from inflating the layout on an activity that is already
            // finishing.
            return;
        }

        setContentView(R.layout.activity_welcome);

        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefManager.setFirstTimeLaunch(false);
                startActivity(new Intent(WelcomeActivity.this, Logins.class));
                finish();
            }
        });
    }
}

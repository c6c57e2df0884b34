/*
 * Home screen that runs full screen without a title bar and routes each of three tiles to its own
 * activity: the test flow in ClassActivity, the discussion list and the notifications list. Each
 * tile starts a new activity on top without finishing this one, so Back returns here.
 */
package cyrebex.engineeringtest.medicalexamonline.findgenius;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.cyrebex.engineeringtest.R;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    LinearLayout test, dicuss, examnoti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title request has to come before setContentView, because Android refuses window
        // features requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);

        test = findViewById(R.id.main_test);
        dicuss = findViewById(R.id.main_discussion);
        examnoti = findViewById(R.id.main_notifiy);

        test.setOnClickListener(this);
        dicuss.setOnClickListener(this);
        examnoti.setOnClickListener(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onClick(View view) {

        // One listener serves all three tiles and picks the target by view id, so a click on any
        // other view does nothing.
        switch (view.getId()) {

            case R.id.main_test:
                startActivity(new Intent(this, ClassActivity.class));
                break;

            case R.id.main_discussion:
                startActivity(new Intent(this, Discussion_Display.class));
                break;

            case R.id.main_notifiy:
                startActivity(new Intent(this, Notification_Display.class));
                break;
        }
    }
}

package cyrebex.engineeringtest.medicalexamonline.findgenius;

import android.os.Bundle;

/**
 * Lists the discussion entries the way Notification_Display lists the notifications.
 */
public class Discussion_Display extends Notification_Display {

    {
        url_exam = "http://quiz-api.example/discussion/discussdata.php?id=1";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Discussion Panel");
    }
}

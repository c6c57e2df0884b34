package cyrebex.engineeringtest.medicalexamonline.findgenius;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * The application object. It holds the one Volley request queue that every screen adds to.
 */
public class AppController extends Application {

    private static AppController mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    /**
     * The queue starts with the first request. The system property "quiz.server" (for example
     * http://127.0.0.1:8080) sends every request for quiz-api.example to that server instead.
     * Without it URLs go out unchanged.
     */
    public <T> void addToRequestQueue(Request<T> req) {
        if (mRequestQueue == null) {
            final String server = System.getProperty("quiz.server");
            mRequestQueue = Volley.newRequestQueue(this, new HurlStack(server == null ? null
                    : url -> url.replaceFirst("^https?://quiz-api\\.example", server)));
        }
        mRequestQueue.add(req);
    }
}

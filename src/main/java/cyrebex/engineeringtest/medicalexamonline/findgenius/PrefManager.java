/*
 * Wraps a private preferences file holding one flag that tells whether the app is being launched
 * for the first time. isFirstTimeLaunch returns true until setFirstTimeLaunch(false) has been
 * called. The setter writes with commit, so the value is on disk before it returns.
 */
package cyrebex.engineeringtest.medicalexamonline.findgenius;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    private static final String PREF_NAME = "quizapp_exam";
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    SharedPreferences pref;
    Context _context;
    SharedPreferences.Editor editor;

    public PrefManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }
}

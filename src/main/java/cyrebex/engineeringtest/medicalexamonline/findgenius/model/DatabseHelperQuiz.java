/*
 * Opens quizapp.db with a SQLiteOpenHelper and creates the Quizapp table on the first open. When
 * DATABASE_VERSION rises it drops and recreates the table, losing every row. Each add_record call
 * inserts one Quiz_Model.
 */
package cyrebex.engineeringtest.medicalexamonline.findgenius.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the questions of the test in progress in the table Quizapp, one row a question.
 */
public class DatabseHelperQuiz extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "quizapp.db";
    /**
     * Raising this number triggers onUpgrade, which discards all stored questions.
     */
    private static final int DATABASE_VERSION = 1;

    public DatabseHelperQuiz(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps ids from being reused after rows are deleted.
        db.execSQL("CREATE TABLE Quizapp (id INTEGER PRIMARY KEY AUTOINCREMENT, question TEXT,"
                + " option1 TEXT, option2 TEXT, option3 TEXT, option4 TEXT, answer TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS Quizapp");
        onCreate(db);
    }

    public void add_record(Quiz_Model quiz_model) {
        // getOptions returns a new four-element array, so indices 0 to 3 are always valid. Options
        // that were never set are stored as NULL.
        String[] options = quiz_model.getOptions();
        ContentValues values = new ContentValues();
        values.put("question", quiz_model.getQuestion());
        values.put("option1", options[0]);
        values.put("option2", options[1]);
        values.put("option3", options[2]);
        values.put("option4", options[3]);
        values.put("answer", quiz_model.getAnswer());
        // getWritableDatabase opens the file on the first call and runs onCreate if the table does
        // not exist yet.
        getWritableDatabase().insert("Quizapp", null, values);
    }
}

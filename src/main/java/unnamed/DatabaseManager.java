/*
 * Holds one process-wide SQLiteOpenHelper for database.db at schema version 1. getInstance creates
 * it lazily. The helper's onCreate makes the Users table the first time the database file is
 * opened.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one database. Table Users holds a row per stored account.
 */
public class DatabaseManager {
    private static DatabaseManager instance;
    public final SQLiteOpenHelper helper;

    private DatabaseManager(Context context) {
        helper = new SQLiteOpenHelper(context, "database.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The table has no key or unique constraint. Keeping one row per username is left
                // to the code that writes to it.
                db.execSQL("CREATE TABLE Users (username TEXT, avatar TEXT, posts INTEGER, followers INTEGER, following INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            // Using the application Context keeps the singleton from holding on to whichever
            // activity asked first.
            instance = new DatabaseManager(context.getApplicationContext());
        }
        return instance;
    }
}

package app.db;

import android.content.Context;

import androidx.room.Room;

/**
 * Opens the app's Room database once per process. Queries may run on the main thread, where the
 * hiding code calls them.
 */
public final class AppDatabase {
    public static final String NAME = "hide_media.db";
    private static AppDatabase instance;
    public final com.dorvitra.hidemedia.main.db.AppDatabase database;

    private AppDatabase(Context context) {
        database = Room.databaseBuilder(context.getApplicationContext(),
                com.dorvitra.hidemedia.main.db.AppDatabase.class, NAME).allowMainThreadQueries().build();
    }

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new AppDatabase(context);
        }
        return instance;
    }
}

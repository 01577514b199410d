/*
 * Implements AudioPathDao over a Room database: the constructor prepares an insert adapter and a
 * shared delete statement, and each method runs its SQL directly against the AudioPath table. Each
 * write runs in its own transaction so a failure rolls back, while getAll maps every cursor row
 * into a new AudioPath, copying NULL columns as null. Statements and queries taken from Room's
 * pools are given back in finally blocks, so they are returned even when the SQL throws.
 */
package db.audio;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvitra.hidemedia.main.db.audioentity.AudioPath;

import java.util.ArrayList;
import java.util.List;

public final class AudioPathDaoImpl implements AudioPathDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<AudioPath> insertionAdapter;
    public final SharedSQLiteStatement deleteAdapter;

    public AudioPathDaoImpl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<AudioPath>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends an id of 0 as NULL, which SQLite replaces with a new rowid
                // when id is an integer primary key; any other id, say 5, is stored as given, and
                // with OR ABORT a clash on a unique key throws instead of replacing the row.
                return "INSERT OR ABORT INTO `AudioPath` (`id`,`original_path`,`new_path`,`title`,`artist`,`ext`,`albumArt`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AudioPath value) {
                // Parameter indexes 1 to 7 follow the column list in createQuery; each nullable
                // field binds NULL rather than a string or blob.
                statement.bindLong(1, value.id);
                if (value.originalPath == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.originalPath);
                }
                if (value.newPath == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.newPath);
                }
                if (value.title == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.title);
                }
                if (value.artist == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.artist);
                }
                if (value.ext == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.ext);
                }
                if (value.albumArt == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindBlob(7, value.albumArt);
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<AudioPath>(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `AudioPath` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AudioPath value) {
                statement.bindLong(1, value.id);
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // One compiled statement reused through acquire and release; its single parameter
                // is bound per call in deleteByNewPath.
                return "DELETE FROM AudioPath WHERE new_path = ?";
            }
        };
    }

    /**
     * Returns the number of rows whose new_path equals the argument; a null argument binds NULL,
     * and since new_path = NULL is never true in SQL it deletes nothing and returns 0.
     */
    @Override
    public int deleteByNewPath(String str) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteAdapter.acquire();
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // setTransactionSuccessful is reached only if the delete did not throw; otherwise
        // endTransaction rolls it back, and the statement is released either way so the shared
        // instance can be acquired again.
        this.db.beginTransaction();
        try {
            int m = acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return m;
        } finally {
            this.db.endTransaction();
            this.deleteAdapter.release(acquire);
        }
    }

    @Override
    public void insert(AudioPath audioPath) {
        this.db.assertNotSuspendingTransaction();
        // If insertionAdapter.insert throws, for example on an ABORT conflict, the transaction
        // ends without being marked successful and nothing is written.
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(audioPath);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }


    @Override
    public List<AudioPath> getAll() {
        // Takes a pooled query with zero bind arguments; release in the finally block returns it
        // to the pool.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AudioPath", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            // Column positions are looked up once by name before the loop; a missing column throws
            // before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int originalPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "original_path");
            int newPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "new_path");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int artistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artist");
            int extIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ext");
            int albumArtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumArt");
            // Sized to the row count; an empty table yields an empty list, never null.
            ArrayList<AudioPath> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                AudioPath audioPath = new AudioPath();
                audioPath.id = cursor.getInt(idIndex);
                // Starts as null for each row and stays null when the albumArt column is NULL.
                byte[] albumArt = null;
                if (cursor.isNull(originalPathIndex)) {
                    audioPath.originalPath = null;
                } else {
                    audioPath.originalPath = cursor.getString(originalPathIndex);
                }
                if (cursor.isNull(newPathIndex)) {
                    audioPath.newPath = null;
                } else {
                    audioPath.newPath = cursor.getString(newPathIndex);
                }
                if (cursor.isNull(titleIndex)) {
                    audioPath.title = null;
                } else {
                    audioPath.title = cursor.getString(titleIndex);
                }
                if (cursor.isNull(artistIndex)) {
                    audioPath.artist = null;
                } else {
                    audioPath.artist = cursor.getString(artistIndex);
                }
                if (cursor.isNull(extIndex)) {
                    audioPath.ext = null;
                } else {
                    audioPath.ext = cursor.getString(extIndex);
                }
                if (!cursor.isNull(albumArtIndex)) {
                    albumArt = cursor.getBlob(albumArtIndex);
                }
                audioPath.albumArt = albumArt;
                arrayList.add(audioPath);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }


}

/*
 * Implements ImagePathDao on Room's building blocks. The constructor builds the insert adapter and
 * a shared delete statement once, for reuse on every call. Each method first asserts that it is
 * not inside a suspending transaction. Writes run in their own transaction, which commits only
 * after the statement succeeds. Reads close the cursor and release the pooled query in finally.
 * bindText binds a null as SQL NULL for both the insert and the delete.
 */
package imagedb;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvitra.hidemedia.main.db.imageentity.ImagePath;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO over the ImagePath table; each write runs in its own transaction.
 */
public final class ImagePathDao_Impl implements ImagePathDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<ImagePath> insertAdapter;
    public final SharedSQLiteStatement deleteAdapter;

    public ImagePathDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new EntityInsertionAdapter<ImagePath>(db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, leaving the id for the table to generate. OR
                // ABORT makes a constraint clash fail the insert with an exception.
                return "INSERT OR ABORT INTO `ImagePath` (`id`,`original_path`,`new_path`,`ext`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ImagePath value) {
                statement.bindLong(1, value.id);
                bindText(statement, 2, value.originalPath);
                bindText(statement, 3, value.newPath);
                bindText(statement, 4, value.ext);
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM ImagePath WHERE new_path = ?";
            }
        };
    }

    /**
     * The index is 1-based, matching the positions of the ? placeholders.
     */
    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public List<ImagePath> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ImagePath", 0);
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int originalPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "original_path");
            int newPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "new_path");
            int extIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ext");
            // The list is sized from the cursor's row count up front.
            List<ImagePath> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ImagePath path = new ImagePath();
                path.id = cursor.getInt(idIndex);
                path.originalPath = cursor.isNull(originalPathIndex) ? null : cursor.getString(originalPathIndex);
                path.newPath = cursor.isNull(newPathIndex) ? null : cursor.getString(newPathIndex);
                path.ext = cursor.isNull(extIndex) ? null : cursor.getString(extIndex);
                result.add(path);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public int deleteByPath(String path) {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteAdapter.acquire();
        bindText(statement, 1, path);
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back. Release in finally returns the shared statement for the next
        // call.
        db.beginTransaction();
        try {
            int deleted = statement.executeUpdateDelete();
            db.setTransactionSuccessful();
            // The count is 0 when no row has that new_path, or more than 1 when several rows share
            // it.
            return deleted;
        } finally {
            db.endTransaction();
            deleteAdapter.release(statement);
        }
    }

    @Override
    public List<String> getAllNewPaths() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT new_path FROM ImagePath", 0);
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            List<String> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Column 0 is new_path, the only column selected; a NULL value is kept as a null
                // entry in the list.
                result.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insert(ImagePath path) {
        db.assertNotSuspendingTransaction();
        // As with the delete, a failing insert skips setTransactionSuccessful, so endTransaction
        // rolls it back.
        db.beginTransaction();
        try {
            insertAdapter.insert(path);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}

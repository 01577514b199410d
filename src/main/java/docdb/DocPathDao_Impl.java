/*
 * Carries out DocPathDao against a RoomDatabase. The insert and delete statements are built once
 * in the constructor and reused, while getAll runs a fresh pooled query on each call. Every method
 * first asserts it is not inside a suspending transaction. Both writes commit only after their
 * statement succeeds.
 */
package docdb;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvitra.hidemedia.main.db.docentity.DocPath;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO over the DocPath table; each write runs in its own transaction.
 */
public final class DocPathDao_Impl implements DocPathDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<DocPath> insertAdapter;
    public final SharedSQLiteStatement deleteAdapter;

    public DocPathDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new EntityInsertionAdapter<DocPath>(db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict throw instead of replacing the row.
                // nullif(?, 0) binds an id of 0 as NULL, so a DocPath whose id is still 0 leaves
                // the id for the database to fill in, while an id of 7 is written as 7.
                return "INSERT OR ABORT INTO `DocPath` (`id`,`original_path`,`new_path`,`date_taken`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DocPath value) {
                // Indexes are 1-based and follow the column list: id, original_path, new_path,
                // date_taken.
                statement.bindLong(1, value.id);
                bindText(statement, 2, value.originalPath);
                bindText(statement, 3, value.newPath);
                bindText(statement, 4, value.dateTaken);
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Removes every row whose new_path equals the bound value; when no row matches,
                // nothing is deleted and deleteByPath returns 0.
                return "DELETE FROM DocPath WHERE new_path = ?";
            }
        };
    }

    /**
     * bindString does not accept null, so a null value is bound as SQL NULL instead.
     */
    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public List<DocPath> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DocPath", 0);
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // Each index is found by name, so a missing column throws IllegalArgumentException
            // before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int originalPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "original_path");
            int newPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "new_path");
            int dateTakenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_taken");
            List<DocPath> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                DocPath path = new DocPath();
                path.id = cursor.getInt(idIndex);
                // isNull is checked first, so a NULL column comes back as null.
                path.originalPath = cursor.isNull(originalPathIndex) ? null : cursor.getString(originalPathIndex);
                path.newPath = cursor.isNull(newPathIndex) ? null : cursor.getString(newPathIndex);
                path.dateTaken = cursor.isNull(dateTakenIndex) ? null : cursor.getString(dateTakenIndex);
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
        // The shared statement is handed back in finally, after the transaction ends, so later
        // calls can reuse it.
        SupportSQLiteStatement statement = deleteAdapter.acquire();
        bindText(statement, 1, path);
        db.beginTransaction();
        try {
            int deleted = statement.executeUpdateDelete();
            // Without this call endTransaction rolls back, so a throw from executeUpdateDelete
            // leaves the table unchanged.
            db.setTransactionSuccessful();
            return deleted;
        } finally {
            db.endTransaction();
            deleteAdapter.release(statement);
        }
    }

    @Override
    public void insert(DocPath path) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // A conflict throws here and skips setTransactionSuccessful, so endTransaction rolls
            // back and the exception reaches the caller.
            insertAdapter.insert(path);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}

/*
 * Implements ApkPathDao with Room on one RoomDatabase passed in. The constructor prepares the
 * insert adapter and a shared delete statement once. insert and deleteByNewPath each run in their
 * own transaction, while getAll runs a plain query and copies each cursor row into a new ApkPath.
 * Each method first asserts it is not inside a suspending transaction. Statements and cursors are
 * released in finally blocks, so they are freed even when a query throws.
 */
package quarolio;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.dorvitra.hidemedia.main.db.apkentity.ApkPath;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ApkPathDaoImpl implements ApkPathDao {
  /**
   * Every method's queries and transactions go through this one database.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ApkPath> __insertionAdapterOfApkPath;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByNewPath;

  public ApkPathDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfApkPath = new EntityInsertionAdapter<ApkPath>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL so the database can assign the key; any other id
        // is stored as given. A conflict aborts the statement with an exception.
        return "INSERT OR ABORT INTO `ApkPath` (`id`,`original_path`,`new_path`,`package_name`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApkPath value) {
        // Bind positions follow the column order in the query. Null strings are bound as SQL NULL
        // rather than passed to bindString.
        stmt.bindLong(1, value.id);
        if (value.originalPath == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.originalPath);
        }
        if (value.newPath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.newPath);
        }
        if (value.packageName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.packageName);
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<ApkPath>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ApkPath` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApkPath value) {
        stmt.bindLong(1, value.id);
      }
    };
    new EntityDeletionOrUpdateAdapter<ApkPath>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ApkPath` SET `id` = ?,`original_path` = ?,`new_path` = ?,`package_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApkPath value) {
        stmt.bindLong(1, value.id);
        String[] texts = {value.originalPath, value.newPath, value.packageName};
        for (int i = 0; i < texts.length; i++) {
          if (texts[i] == null) {
            stmt.bindNull(i + 2);
          } else {
            stmt.bindString(i + 2, texts[i]);
          }
        }
        stmt.bindLong(5, value.id);
      }
    };
    // Compiled once and reused through acquire and release instead of being rebuilt on each call.
    this.__preparedStmtOfDeleteByNewPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ApkPath WHERE new_path = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ApkPath mediaPath) {
    // Throws if called from inside a suspending Room transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // transaction back.
    try {
      __insertionAdapterOfApkPath.insert(mediaPath);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByNewPath(final String new_path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNewPath.acquire();
    // A null path binds NULL. Since new_path = NULL is never true in SQL, nothing is deleted and
    // the method returns 0.
    if (new_path == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, new_path);
    }
    __db.beginTransaction();
    try {
      // The result is the number of rows removed; for example, 2 when two rows share the path.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after the transaction ends so the shared statement can be handed out again.
      __preparedStmtOfDeleteByNewPath.release(_stmt);
    }
  }

  @Override
  public List<ApkPath> getAll() {
    final String _sql = "SELECT * FROM ApkPath";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name; a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "original_path");
      final int _cursorIndexOfNewPath = CursorUtil.getColumnIndexOrThrow(_cursor, "new_path");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      // Presized to the row count; an empty table yields an empty list, not null.
      final List<ApkPath> _result = new ArrayList<ApkPath>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ApkPath _item;
        _item = new ApkPath();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpOriginal_path;
        // Each text column maps SQL NULL to a null field instead of calling getString.
        if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
          _tmpOriginal_path = null;
        } else {
          _tmpOriginal_path = _cursor.getString(_cursorIndexOfOriginalPath);
        }
        _item.originalPath = _tmpOriginal_path;
        final String _tmpNew_path;
        if (_cursor.isNull(_cursorIndexOfNewPath)) {
          _tmpNew_path = null;
        } else {
          _tmpNew_path = _cursor.getString(_cursorIndexOfNewPath);
        }
        _item.newPath = _tmpNew_path;
        final String _tmpPackage_name;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackage_name = null;
        } else {
          _tmpPackage_name = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.packageName = _tmpPackage_name;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and query are released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}

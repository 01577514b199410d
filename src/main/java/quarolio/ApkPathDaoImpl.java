package quarolio;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.dorvitra.hidemedia.main.db.apkentity.ApkPath;

import java.util.ArrayList;
import java.util.List;

import o1.g_2;
import o1.h_2;
import o1.n_2;
import o1.o_2;

import q1.b_2;
import q1.c_2;

import s1.f_2;

public final class ApkPathDaoImpl implements ApkPathDao {
  public final RoomDatabase __db;

  public final h_2<ApkPath> __insertionAdapterOfApkPath;

  public final o_2 __preparedStmtOfDeleteByNewPath;

  public ApkPathDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfApkPath = new h_2<ApkPath>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL in place of an id of 0; any other id is bound as given. OR ABORT
        // makes a duplicate key fail the statement.
        return "INSERT OR ABORT INTO `ApkPath` (`id`,`original_path`,`new_path`,`package_name`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(f_2 stmt, ApkPath value) {
        // Positions 1 to 4 follow the column order in the query above (id, original_path,
        // new_path, package_name). Each null field takes its own branch.
        stmt.A(1, value.id);
        if (value.original_path == null) {
          stmt.S(2);
        } else {
          stmt.j(2, value.original_path);
        }
        if (value.new_path == null) {
          stmt.S(3);
        } else {
          stmt.j(3, value.new_path);
        }
        if (value.package_name == null) {
          stmt.S(4);
        } else {
          stmt.j(4, value.package_name);
        }
      }
    };
    new g_2<ApkPath>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ApkPath` WHERE `id` = ?";
      }
    };
    new g_2<ApkPath>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ApkPath` SET `id` = ?,`original_path` = ?,`new_path` = ?,`package_name` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfDeleteByNewPath = new o_2(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ApkPath WHERE new_path = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ApkPath mediaPath) {
    // The insert runs in its own transaction. It is marked successful only if the insert returns
    // normally; otherwise endTransaction rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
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
    // The shared delete statement is acquired here and must be released in finally, even when the
    // delete throws.
    final f_2 _stmt = __preparedStmtOfDeleteByNewPath.acquire();
    // A null new_path takes its own binding branch.
    if (new_path == null) {
      _stmt.S(1);
    } else {
      _stmt.j(1, new_path);
    }
    __db.beginTransaction();
    try {
      // The result is taken inside the transaction, before endTransaction and release run.
      final int _result = _stmt.m();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByNewPath.release(_stmt);
    }
  }

  @Override
  public List<ApkPath> getAll() {
    final String _sql = "SELECT * FROM ApkPath";
    final n_2 _statement = n_2.p(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, so the reads below do not depend on the column
      // order of SELECT *.
      final int _cursorIndexOfId = b_2.b(_cursor, "id");
      final int _cursorIndexOfOriginalPath = b_2.b(_cursor, "original_path");
      final int _cursorIndexOfNewPath = b_2.b(_cursor, "new_path");
      final int _cursorIndexOfPackageName = b_2.b(_cursor, "package_name");
      // The list is sized to the row count. An empty table gives an empty list, never null.
      final List<ApkPath> _result = new ArrayList<ApkPath>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ApkPath _item;
        _item = new ApkPath();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpOriginal_path;
        // Each text column is checked for SQL NULL first, so a NULL comes back as a Java null
        // rather than a string.
        if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
          _tmpOriginal_path = null;
        } else {
          _tmpOriginal_path = _cursor.getString(_cursorIndexOfOriginalPath);
        }
        _item.original_path = _tmpOriginal_path;
        final String _tmpNew_path;
        if (_cursor.isNull(_cursorIndexOfNewPath)) {
          _tmpNew_path = null;
        } else {
          _tmpNew_path = _cursor.getString(_cursorIndexOfNewPath);
        }
        _item.new_path = _tmpNew_path;
        final String _tmpPackage_name;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackage_name = null;
        } else {
          _tmpPackage_name = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.package_name = _tmpPackage_name;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and statement are closed even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}

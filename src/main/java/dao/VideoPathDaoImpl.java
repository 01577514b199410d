/*
 * Stores and reads VideoPath rows through a Room database. insert writes whole rows via
 * insertAdapter, deleteByPath reuses the shared statement in deleteAdapter, and the two reads run
 * fresh queries and copy cursor rows into lists. Every method asserts it is not inside a
 * suspending transaction. Both writes run in their own transaction, and cursors, queries and
 * statements are released in finally blocks.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.dorvitra.hidemedia.main.db.videoentity.VideoPath;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class VideoPathDaoImpl implements VideoPathDao {
   public final RoomDatabase database;
   public final EntityInsertionAdapter<VideoPath> insertAdapter;
   public final SharedSQLiteStatement deleteAdapter;

   public VideoPathDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new EntityInsertionAdapter<VideoPath>(database) {
         @Override
         public String createQuery() {
            // nullif(?, 0) sends NULL in place of an id of 0, so id 0 is bound as NULL while id 7
            // stays 7; OR ABORT makes a constraint clash fail this statement with an exception.
            return "INSERT OR ABORT INTO `VideoPath` (`id`,`original_path`,`new_path`,`ext`) VALUES (nullif(?, 0),?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, VideoPath path) {
            // Bind indices are 1-based and follow the column list of the INSERT: 1 id, 2
            // original_path, 3 new_path, 4 ext.
            statement.bindLong(1, path.id);
            // Nulls go through bindNull because bindString does not accept a null value.
            if (path.originalPath == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, path.originalPath);
            }

            if (path.newPath == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, path.newPath);
            }

            if (path.ext == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, path.ext);
            }

         }
      };
      new EntityDeletionOrUpdateAdapter<VideoPath>(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM `VideoPath` WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, VideoPath path) {
            statement.bindLong(1, path.id);
         }
      };
      // One compiled statement is reused across calls: acquire hands it out and release returns
      // it, so each acquire needs a matching release.
      this.deleteAdapter = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            // Matches new_path only, so a value found only in original_path deletes nothing.
            String query = "DELETE FROM VideoPath WHERE new_path = ?";
            return query;
         }
      };
   }

   @Override
   public List<VideoPath> getAll() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM VideoPath", 0);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      try {
         // Column indices are looked up by name once, before the loop; a missing column throws
         // here instead of yielding wrong data.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int originalPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "original_path");
         int newPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "new_path");
         int extIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ext");
         ArrayList<VideoPath> result = new ArrayList<>(cursor.getCount());

         while(cursor.moveToNext()) {
            VideoPath path = new VideoPath();
            path.id = cursor.getInt(idIndex);
            String value;
            // isNull is checked first so SQL NULL becomes Java null; an empty table gives an empty
            // list, never null.
            if (cursor.isNull(originalPathIndex)) {
               value = null;
            } else {
               value = cursor.getString(originalPathIndex);
            }

            path.originalPath = value;
            if (cursor.isNull(newPathIndex)) {
               value = null;
            } else {
               value = cursor.getString(newPathIndex);
            }

            path.newPath = value;
            if (cursor.isNull(extIndex)) {
               value = null;
            } else {
               value = cursor.getString(extIndex);
            }

            path.ext = value;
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
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.deleteAdapter.acquire();
      // A null argument binds SQL NULL, and new_path = NULL is never true in SQL, so that call
      // deletes zero rows.
      if (path == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, path);
      }

      this.database.beginTransaction();

      int deleted;
      try {
         // Gives the number of rows removed, e.g. 2 when two rows share that new_path.
         deleted = statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         // Released after endTransaction whether or not the delete threw, so the next call can
         // acquire the statement again.
         this.deleteAdapter.release(statement);
      }

      return deleted;
   }

   @Override
   public List<String> getAllNewPaths() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT new_path FROM VideoPath", 0);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      try {
         ArrayList<String> result = new ArrayList<>(cursor.getCount());

         while(cursor.moveToNext()) {
            String newPath;
            if (cursor.isNull(0)) {
               newPath = null;
            } else {
               newPath = cursor.getString(0);
            }

            // Null new_path values stay as null entries, so the list has one element per row.
            result.add(newPath);
         }

         return result;
      } finally {
         cursor.close();
         query.release();
      }
   }

   @Override
   public void insert(VideoPath path) {
      this.database.assertNotSuspendingTransaction();
      // If insertAdapter.insert throws, setTransactionSuccessful is skipped and endTransaction
      // rolls the insert back; the exception still reaches the caller.
      this.database.beginTransaction();

      try {
         this.insertAdapter.insert(path);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }
}

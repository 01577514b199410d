package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.dorvitra.hidemedia.main.db.videoentity.VideoPath;

import java.util.ArrayList;
import java.util.List;

import o1.g_2;
import o1.h_2;
import o1.n_2;
import o1.o_2;

import q1.b_2;
import q1.c_2;

import s1.f_2;

/**
 * Reads run without an explicit transaction. Each write runs in its own transaction, and a write
 * that throws is rolled back.
 */
public final class VideoPathDaoImpl implements VideoPathDao {
   public final RoomDatabase database;
   public final h_2<VideoPath> insertAdapter;
   public final o_2 deleteAdapter;

   public VideoPathDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new h_2<VideoPath>(database) {
         @Override
         public String createQuery() {
            // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the row id. OR ABORT
            // makes a constraint conflict fail the insert.
            return "INSERT OR ABORT INTO `VideoPath` (`id`,`original_path`,`new_path`,`ext`) VALUES (nullif(?, 0),?,?,?)";
         }

         @Override
         public void bind(f_2 statement, VideoPath path) {
            // Position numbers follow the column list in createQuery: 1 id, 2 original_path, 3
            // new_path, 4 ext.
            statement.A(1, path.id);
            if (path.originalPath == null) {
               statement.S(2);
            } else {
               statement.j(2, path.originalPath);
            }

            if (path.newPath == null) {
               statement.S(3);
            } else {
               statement.j(3, path.newPath);
            }

            if (path.ext == null) {
               statement.S(4);
            } else {
               statement.j(4, path.ext);
            }

         }
      };
      new g_2<VideoPath>(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM `VideoPath` WHERE `id` = ?";
         }
      };
      this.deleteAdapter = new o_2(database) {
         @Override
         public String createQuery() {
            // Removes every row with the given new_path, including duplicates.
            String query = "DELETE FROM VideoPath WHERE new_path = ?";
            return query;
         }
      };
   }

   @Override
   public List<VideoPath> getAll() {
      n_2 query = n_2.p("SELECT * FROM VideoPath", 0);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = c_2.b(this.database, query, false, null);

      try {
         // Column indexes are looked up by name once, before the loop, so the column order of
         // SELECT * does not matter.
         int idIndex = b_2.b(cursor, "id");
         int originalPathIndex = b_2.b(cursor, "original_path");
         int newPathIndex = b_2.b(cursor, "new_path");
         int extIndex = b_2.b(cursor, "ext");
         // getCount only presizes the list.
         ArrayList<VideoPath> result = new ArrayList<>(cursor.getCount());

         while(cursor.moveToNext()) {
            VideoPath path = new VideoPath();
            path.id = cursor.getInt(idIndex);
            String value;
            // isNull is checked first so that a NULL column becomes a null field.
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
         // The cursor and the query are released even if reading throws.
         cursor.close();
         query.release();
      }
   }

   @Override
   public int deleteByPath(String path) {
      this.database.assertNotSuspendingTransaction();
      // The statement is borrowed from the adapter and is handed back in finally, after the
      // transaction ends.
      f_2 statement = this.deleteAdapter.acquire();
      if (path == null) {
         statement.S(1);
      } else {
         statement.j(1, path);
      }

      // Without setTransactionSuccessful, endTransaction rolls the delete back.
      this.database.beginTransaction();

      int deleted;
      try {
         deleted = statement.m();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteAdapter.release(statement);
      }

      return deleted;
   }

   @Override
   public List<String> getAllNewPaths() {
      n_2 query = n_2.p("SELECT new_path FROM VideoPath", 0);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = c_2.b(this.database, query, false, null);

      try {
         ArrayList<String> result = new ArrayList<>(cursor.getCount());

         while(cursor.moveToNext()) {
            String newPath;
            // Only one column is selected, so it is read by index 0.
            if (cursor.isNull(0)) {
               newPath = null;
            } else {
               newPath = cursor.getString(0);
            }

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
      this.database.beginTransaction();

      try {
         // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
         // write back.
         this.insertAdapter.insert(path);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }
}

/*
 * Exposes one SQLite table of name and path rows through the ContentProvider interface. onCreate
 * builds the helper and opens the writable database into the shared database field, which delete,
 * insert and query then use directly, so onCreate must run before any of them. Insert and delete
 * post change notifications that cursors returned by query can observe through their notification
 * URI.
 */
package com.dorvitra.hidemedia.apk.util;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class SearchResultsProvider extends ContentProvider {

  private static final String DATABASE_NAME = "phoneshare_search.db";
  private static final int DATABASE_VERSION = 1;
  private static final String TABLE_NAME = "search_results";
  /**
   * Expands to a search_results table whose _id autoincrements and whose NAME and PATH columns are
   * both required.
   */
  public static final String CREATE_TABLE_SQL = String.format(
    "CREATE TABLE %s (%s integer primary key autoincrement, %s text not null, %s text not null);",
    TABLE_NAME,
    "_id",
    "NAME",
    "PATH");

  /**
   * Maps each of the three columns to itself; once this map is set on the query builder, requested
   * columns outside it are rejected.
   */
  private static final Map<String, String> PROJECTION_MAP = createProjectionMap();

  private static Map<String, String> createProjectionMap() {
    Map<String, String> map = new HashMap<String, String>();
    map.put("_id", "_id");
    map.put("NAME", "NAME");
    map.put("PATH", "PATH");
    return map;
  }

  public SearchResultsProvider() {
  }

  public static final Uri CONTENT_URI =
    Uri.parse("content://com.calv.search");

  public SearchDatabaseHelper dbHelper;
  public SQLiteDatabase database;

  public static class SearchDatabaseHelper extends SQLiteOpenHelper {
    public SearchDatabaseHelper(Context context) {
      super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
      // 创建search_results表
      db.execSQL(CREATE_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      // Drops and recreates the table, so every stored row is lost when DATABASE_VERSION is
      // raised.
      db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
      db.execSQL(CREATE_TABLE_SQL);
    }
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    // The selection is passed straight to SQLite; a null selection deletes every row, and the
    // notification goes to the caller's uri.
    int count = database.delete(TABLE_NAME, selection, selectionArgs);
    getContext().getContentResolver().notifyChange(uri, null);
    return count;
  }

  @Override
  public String getType(Uri uri) {
    return "vnd.android.cursor.item/vnd.openintents.search_result";
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    // SQLiteDatabase.insert returns -1 on failure, for example when NAME or PATH is missing,
    // because both are declared not null.
    long id = database.insert(TABLE_NAME, "", values);
    // 如果插入成功，向访问端的ContentResolver发送数据通知
    if (id > 0) {
      // The notified and returned URI is built from CONTENT_URI plus the new row id, not from the
      // uri the caller passed.
      Uri insertedUri = ContentUris.withAppendedId(CONTENT_URI, id);
      getContext().getContentResolver()
        .notifyChange(insertedUri, null);
      return insertedUri;
    }
    // 如果插入失败，引发异常
    throw new SQLException("Failed to insert row into " + uri);
  }

  @Override
  public boolean onCreate() {
    // 创建SQLiteOpenHelper对象
    dbHelper = new SearchDatabaseHelper(getContext());
    // 获取数据库实例
    database = dbHelper.getWritableDatabase();
    // getWritableDatabase has already created the table through SearchDatabaseHelper.onCreate on
    // first open.
    return dbHelper != null;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection,
                      String[] selectionArgs, String sortOrder) {
    // 通过SQLiteQueryBuilder来查询数据
    SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
    qb.setTables(TABLE_NAME);
    qb.setProjectionMap(PROJECTION_MAP);
    qb.setStrict(true);
    // Without a caller-supplied order, rows come back in _id order, which follows insertion order
    // given the autoincrement key.
    if (sortOrder == null || sortOrder.isEmpty()) {
      sortOrder = "_id";
    }
    Cursor cursor = qb.query(database, projection, selection,
      selectionArgs, null, null, sortOrder);
    // Registers the cursor on the query uri so that its observers react to notifyChange calls on
    // that uri.
    cursor.setNotificationUri(getContext().getContentResolver(), uri);
    return cursor;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection,
                    String[] selectionArgs) {
    int count = 0;
    return count;

  }

}

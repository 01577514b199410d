/*
 * Declares a content provider in which every operation does nothing: insert, query and getType
 * return null, delete and update report zero rows, and onCreate reports success. FileSearcher
 * compares its contentUri by reference to choose suggestion columns.
 */
package search;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class SearchSuggestProvider extends ContentProvider {
   public static final Uri contentUri = Uri.parse("content://share.search.suggest");

   @Override
   public boolean onCreate() {
      return true;
   }

   @Override
   public String getType(Uri uri) {
      return null;
   }

   @Override
   public int delete(Uri uri, String selection, String[] selectionArgs) {
      return 0;
   }

   @Override
   public Uri insert(Uri uri, ContentValues values) {
      return null;
   }

   @Override
   public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
      return null;
   }

   @Override
   public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
      return 0;
   }
}

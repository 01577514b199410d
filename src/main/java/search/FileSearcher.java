/*
 * Walks a directory tree for names containing query, ignoring case, and inserts one row per match
 * into the ContentResolver at uri. search recurses depth-first, handling a folder's own matches
 * before its readable subfolders. resultCount and startNanos are shared by the whole walk, so the
 * cap and the time limit cover the entire search.
 */
package search;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.dorvitra.hidemedia.apk.util.SearchResultsProvider;

import java.io.File;
import java.io.FilenameFilter;

import app.resources2.DrawableIds;

public class FileSearcher {
   public File rootDirectory;
   public String query;
   public Context context;
   public Uri uri;
   public int resultCount;
   public FilenameFilter nameFilter;
   /**
    * Zero or below, including the default -1, means no cap.
    */
   public int maxResults;
   /**
    * Compared with nanoTime minus startNanos; zero or below, as in the default, means no time
    * limit.
    */
   public long timeoutNanos;
   /**
    * Zero means no search has started; search sets it on its first call and again whenever it is
    * given rootDirectory.
    */
   private long startNanos = 0L;

   public FileSearcher(Context context) {
      this.rootDirectory = Environment.getExternalStorageDirectory();
      this.resultCount = 0;
      this.maxResults = -1;
      this.timeoutNanos = -1L;
      this.nameFilter = new FilenameFilter() {
         @Override
         public boolean accept(File dir, String name) {
            // Both sides are lower-cased, so query "img" matches "IMG_01.mp4"; a null query
            // matches nothing.
            return query == null ? false : name.toLowerCase().contains(query.toLowerCase());
         }
      };
      this.context = context;
   }

   public void search(File directory) {
      if (this.startNanos == 0L || directory != null && directory.equals(this.rootDirectory)) {
         this.startNanos = System.nanoTime();
      }
      if (directory != null && directory.listFiles() != null) {
         File[] matchedFiles = directory.listFiles(this.nameFilter);
         File[] files = matchedFiles;
         int count = matchedFiles.length;

         for(int i = 0; i < count; ++i) {
            File match = files[i];
            if (this.maxResults > 0 && this.resultCount >= this.maxResults || this.timeoutNanos > 0L && System.nanoTime() - this.startNanos > this.timeoutNanos) {
               // return leaves only this call; callers keep walking sibling folders, but each
               // later match hits this check first, so no more rows are written.
               return;
            }
            ++this.resultCount;
            ContentValues values = new ContentValues();
            // uri is compared by reference, so callers must assign these exact constants; any
            // other Uri inserts empty values.
            if (this.uri == SearchResultsProvider.CONTENT_URI) {
               values.put("NAME", match.getName());
               values.put("PATH", match.getAbsolutePath());
            } else if (this.uri == SearchSuggestProvider.contentUri) {
               int icon;
               if (match.isDirectory()) {
                  icon = DrawableIds.fmanager_ic_launcher_file;
               } else {
                  icon = DrawableIds.fmanager_ic_launcher_file;
               }

               values.put("suggest_icon_1", icon);
               values.put("suggest_text_1", match.getName());
               values.put("suggest_text_2", match.getAbsolutePath());
               values.put("suggest_intent_data", match.getAbsolutePath());
            }

            this.context.getContentResolver().insert(this.uri, values);
            // Stop once the result limit or the time budget is reached
            if (this.maxResults > 0 && this.resultCount >= this.maxResults || this.timeoutNanos > 0L && System.nanoTime() - this.startNanos > this.timeoutNanos) {
               return;
            }
         }
      }

      if (directory != null && directory.listFiles() != null) {
         File[] children = directory.listFiles();
         int childCount = children.length;

         for(int i = 0; i < childCount; ++i) {
            File child = children[i];
            // Skip folders that contain the root, so the walk does not climb back up
            if (child.isDirectory() && child.canRead() && !this.rootDirectory.getAbsolutePath().startsWith(child.getAbsolutePath())) {
               // A failure in one subfolder is printed and skipped so the rest of the walk
               // continues.
               try {
                  this.search(child);
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
         }
      }

      // Only a call for rootDirectory reaches this, after its subtree is done; external storage is
      // then searched as well.
      if (directory.equals(this.rootDirectory) && !this.rootDirectory.equals(Environment.getExternalStorageDirectory())) {
         this.search(Environment.getExternalStorageDirectory());
      }

   }
}

/*
 * Loads a file's thumbnail into an image view through Picasso. doInBackground only passes the
 * first path through. onPostExecute, which runs on the UI thread, loads that file with a
 * transparent placeholder and center-crops it to a size-by-size square.
 */
package app.gallery;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

import app.drawables.DrawableRes;

public class ThumbnailTask extends AsyncTask {
   public int size;
   public ImageView imageView;

   public ThumbnailTask(Context context, ImageView imageView, int i) {
      this.imageView = imageView;
      this.size = i;
   }

   @Override
   public Object doInBackground(Object[] objArr) {
      // Only the first argument is used, and at least one path must be given.
      return ((String[]) objArr)[0];
   }

   @Override
   public void onPostExecute(Object obj) {
      String str = (String) obj;
      super.onPostExecute(str);
      RequestCreator tr = Picasso.get().load(Uri.fromFile(new File(str))).placeholder(DrawableRes.transparent);
      int i = this.size;
      tr.resize(i, i).centerCrop().into(this.imageView);
   }
}

/*
 * Asks the media scanner to index one file: the constructor connects, onMediaScannerConnected
 * requests a scan of the file's path, and onScanCompleted disconnects.
 */
package app.gallery;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
   public MediaScannerConnection connection;
   public File file;

   public MediaScanner(Context context, File file) {
      this.file = file;
      this.connection = new MediaScannerConnection(context, this);
      this.connection.connect();
   }

   @Override
   public void onMediaScannerConnected() {
      // With a null MIME type, the scanner works the type out from the file extension.
      this.connection.scanFile(this.file.getAbsolutePath(), null);
   }

   @Override
   public void onScanCompleted(String str, Uri uri) {
      this.connection.disconnect();
   }
}

/*
 * Navigation action carrying three arguments in a HashMap under string keys: a file path, a
 * position and a from-gallery flag. getArguments copies the present keys into a Bundle for the
 * action id from getActionId. equals, hashCode and toString are built from the same three values
 * and that id.
 */
package app.ui;

import app.hide.image.ArgsConstructorMarker;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.resources2.IdResources;

import java.util.HashMap;

public class GalleryToVideoPreviewDirections implements NavDirections {
   /**
    * Raw map: the getters cast values back to String, Integer and Boolean, so each key must hold
    * that type.
    */
   public final HashMap arguments;

   public GalleryToVideoPreviewDirections(String FILEPATH, int FILEPOSITION, boolean FROMGALLERY, ArgsConstructorMarker directions) {
      this.arguments = new HashMap();
      // A null path is rejected before anything is stored; the position and flag are boxed into
      // the map.
      if (FILEPATH == null) {
         throw new IllegalArgumentException("Argument \"FILE_PATH\" is marked as non-null but was passed a null value.");
      } else {
         this.arguments.put("FILE_PATH", FILEPATH);
         this.arguments.put("FILE_POSITION", FILEPOSITION);
         this.arguments.put("FROM_GALLERY", FROMGALLERY);
      }
   }

   @Override
   public Bundle getArguments() {
      Bundle __results = new Bundle();
      // Each key is checked on its own; the constructor sets all three, so the Bundle normally
      // gets all three.
      if (this.arguments.containsKey("FILE_PATH")) {
         __results.putString("FILE_PATH", (String)this.arguments.get("FILE_PATH"));
      }

      if (this.arguments.containsKey("FILE_POSITION")) {
         __results.putInt("FILE_POSITION", (Integer)this.arguments.get("FILE_POSITION"));
      }

      if (this.arguments.containsKey("FROM_GALLERY")) {
         __results.putBoolean("FROM_GALLERY", (Boolean)this.arguments.get("FROM_GALLERY"));
      }

      return __results;
   }

   @Override
   public int getActionId() {
      return IdResources.action_gallery_to_video_preview;
   }

   public String getFilePath() {
      return (String)this.arguments.get("FILE_PATH");
   }

   public int getFilePosition() {
      return (Integer)this.arguments.get("FILE_POSITION");
   }

   public boolean getFromGallery() {
      return (Boolean)this.arguments.get("FROM_GALLERY");
   }

   /**
    * Equal only for the same class with a matching path (null-safe), position and flag; the
    * presence of each key is compared before its value.
    */
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && GalleryToVideoPreviewDirections.class == object.getClass()) {
         GalleryToVideoPreviewDirections that = (GalleryToVideoPreviewDirections)object;
         if (this.arguments.containsKey("FILE_PATH") != that.arguments.containsKey("FILE_PATH")) {
            return false;
         } else if (this.getFilePath() != null ? !this.getFilePath().equals(that.getFilePath()) : that.getFilePath() != null) {
            return false;
         } else if (this.arguments.containsKey("FILE_POSITION") != that.arguments.containsKey("FILE_POSITION")) {
            return false;
         } else if (this.getFilePosition() != that.getFilePosition()) {
            return false;
         } else if (this.arguments.containsKey("FROM_GALLERY") != that.arguments.containsKey("FROM_GALLERY")) {
            return false;
         } else {
            return this.getFromGallery() == that.getFromGallery();
         }
      } else {
         return false;
      }
   }

   public int hashCode() {
      // Example with path hash h, position 2 and flag true: ((31+h)*31+2)*31+1, then multiplied by
      // 31 with the action id added.
      int result = 1;
      result = 31 * result + (this.getFilePath() != null ? this.getFilePath().hashCode() : 0);
      result = 31 * result + this.getFilePosition();
      result = 31 * result + (this.getFromGallery() ? 1 : 0);
      return 31 * result + IdResources.action_gallery_to_video_preview;
   }

   public String toString() {
      return "ActionGalleryToVideoPreview(actionId=" + IdResources.action_gallery_to_video_preview + "){FILEPATH=" + this.getFilePath() + ", FILEPOSITION=" + this.getFilePosition() + ", FROMGALLERY=" + this.getFromGallery() + "}";
   }
}

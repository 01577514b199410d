/*
 * Holds the three arguments for the navigation action from the gallery to the image preview
 * screen: a non-null file path, a position and a from-gallery flag. The constructor fills a shared
 * raw HashMap. getArguments copies its entries into a Bundle, and getActionId supplies the action
 * id. equals, hashCode and toString read the same map.
 */
package app.ui;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import app.resources2.IdResources;

import java.util.HashMap;

public class ActionGalleryToImagePreview implements NavDirections {
  /**
   * Public and mutable. The constructor stores all three keys, and the unboxing getters rely on
   * that.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionGalleryToImagePreview(String filePath, int filePosition, boolean fromGallery) {
    // Only the path needs a null check; the int and the boolean are autoboxed.
    if (filePath == null) {
      throw new IllegalArgumentException("Argument \"FILE_PATH\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("FILE_PATH", filePath);
    this.arguments.put("FILE_POSITION", filePosition);
    this.arguments.put("FROM_GALLERY", fromGallery);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Each key present in the map is copied with the Bundle put method that matches its type.
    if (arguments.containsKey("FILE_PATH")) {
      String filePath = (String) arguments.get("FILE_PATH");
      __result.putString("FILE_PATH", filePath);
    }
    if (arguments.containsKey("FILE_POSITION")) {
      int filePosition = (Integer) arguments.get("FILE_POSITION");
      __result.putInt("FILE_POSITION", filePosition);
    }
    if (arguments.containsKey("FROM_GALLERY")) {
      boolean fromGallery = (Boolean) arguments.get("FROM_GALLERY");
      __result.putBoolean("FROM_GALLERY", fromGallery);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int getActionId() {
    return IdResources.action_gallery_to_image_preview;
  }

  @SuppressWarnings("unchecked")
  public String getFilePath() {
    return (String) arguments.get("FILE_PATH");
  }

  @SuppressWarnings("unchecked")
  public int getFilePosition() {
    return (Integer) arguments.get("FILE_POSITION");
  }

  @SuppressWarnings("unchecked")
  public boolean getFromGallery() {
    return (Boolean) arguments.get("FROM_GALLERY");
  }

  @SuppressWarnings("unchecked")

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Requires the exact same class, so a subclass instance never compares equal.
    if (object == null || app.ui.ActionGalleryToImagePreview.class != object.getClass()) {
        return false;
    }
    app.ui.ActionGalleryToImagePreview that = (app.ui.ActionGalleryToImagePreview) object;
    // For each argument, the presence of the key must match on both sides and then the values must
    // match; two null paths count as equal.
    if (arguments.containsKey("FILE_PATH") != that.arguments.containsKey("FILE_PATH")) {
      return false;
    }
    if (getFilePath() != null ? !getFilePath().equals(that.getFilePath()) : that.getFilePath() != null) {
      return false;
    }
    if (arguments.containsKey("FILE_POSITION") != that.arguments.containsKey("FILE_POSITION")) {
      return false;
    }
    if (getFilePosition() != that.getFilePosition()) {
      return false;
    }
    if (arguments.containsKey("FROM_GALLERY") != that.arguments.containsKey("FROM_GALLERY")) {
      return false;
    }
    if (getFromGallery() != that.getFromGallery()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and multiplies by 31 before adding each value. With a path hash of 0, position 2
    // and flag true, the steps are 31, then 31*31+2 = 963, then 31*963+1 = 29854. The action id is
    // folded in last.
    int result = 1;
    result = 31 * result + (getFilePath() != null ? getFilePath().hashCode() : 0);
    result = 31 * result + getFilePosition();
    result = 31 * result + (getFromGallery() ? 1 : 0);
    result = 31 * result + IdResources.action_gallery_to_image_preview;
    return result;
  }

  @Override
  public String toString() {
    // Map keys are printed without underscores, for example FILEPOSITION.
    return "ActionGalleryToImagePreview(actionId=" + IdResources.action_gallery_to_image_preview + "){"
        + "FILEPATH=" + getFilePath()
        + ", FILEPOSITION=" + getFilePosition()
        + ", FROMGALLERY=" + getFromGallery()
        + "}";
  }
}

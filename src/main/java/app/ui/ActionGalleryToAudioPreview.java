/*
 * Carries the six arguments for the navigation action from the gallery to the audio preview
 * screen. The constructor fills one shared raw HashMap, keyed by the same strings the Bundle uses.
 * getArguments turns that map into a Bundle, and getActionId supplies the action id to go with it.
 * The typed getters, equals, hashCode and toString all read that same map, so the constructor must
 * run first. The int and boolean getters unbox their entries and would throw on a missing key.
 */
package app.ui;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import app.resources2.IdResources;
import com.dorvitra.hidemedia.main.db.audioentity.AudioPath;

import java.io.Serializable;
import java.util.HashMap;

public class ActionGalleryToAudioPreview implements NavDirections {
  /**
   * Public and mutable: the keys are argument names and the values are the boxed arguments.
   * Entries put here directly skip the constructor's null checks.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionGalleryToAudioPreview(String filePath, String fileTitle, String fileArtist,
      int filePosition, boolean fromGallery, AudioPath pathList) {
    // Each reference argument is null-checked just before it is stored. A null throws
    // IllegalArgumentException, and the half-built object is never returned.
    if (filePath == null) {
      throw new IllegalArgumentException("Argument \"FILE_PATH\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("FILE_PATH", filePath);
    if (fileTitle == null) {
      throw new IllegalArgumentException("Argument \"FILE_TITLE\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("FILE_TITLE", fileTitle);
    if (fileArtist == null) {
      throw new IllegalArgumentException("Argument \"FILE_ARTIST\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("FILE_ARTIST", fileArtist);
      // The position and the gallery flag are primitives, so they cannot be null; they are
      // autoboxed to Integer and Boolean with no check.
      this.arguments.put("FILE_POSITION", filePosition);
      this.arguments.put("FROM_GALLERY", fromGallery);
    if (pathList == null) {
      throw new IllegalArgumentException("Argument \"PATH_LIST\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("PATH_LIST", pathList);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    // Copies into a fresh Bundle only the keys present in the map, each with the typed put call
    // for its argument, so each call reflects the map as it is at that moment.
    Bundle __result = new Bundle();
    if (arguments.containsKey("FILE_PATH")) {
      String filePath = (String) arguments.get("FILE_PATH");
      __result.putString("FILE_PATH", filePath);
    }
    if (arguments.containsKey("FILE_TITLE")) {
      String fileTitle = (String) arguments.get("FILE_TITLE");
      __result.putString("FILE_TITLE", fileTitle);
    }
    if (arguments.containsKey("FILE_ARTIST")) {
      String fileArtist = (String) arguments.get("FILE_ARTIST");
      __result.putString("FILE_ARTIST", fileArtist);
    }
    if (arguments.containsKey("FILE_POSITION")) {
      // Unboxing works here because the constructor always stores a boxed Integer under this key.
      int filePosition = (Integer) arguments.get("FILE_POSITION");
      __result.putInt("FILE_POSITION", filePosition);
    }
    if (arguments.containsKey("FROM_GALLERY")) {
      boolean fromGallery = (Boolean) arguments.get("FROM_GALLERY");
      __result.putBoolean("FROM_GALLERY", fromGallery);
    }
    if (arguments.containsKey("PATH_LIST")) {
      AudioPath pathList = (AudioPath) arguments.get("PATH_LIST");
      // The kind of AudioPath is tested at run time. A Parcelable type, or a null value, is added
      // with putParcelable; otherwise a Serializable type is added with putSerializable. Any other
      // type throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(AudioPath.class) || pathList == null) {
        __result.putParcelable("PATH_LIST", (Parcelable) Parcelable.class.cast(pathList));
      } else if (Serializable.class.isAssignableFrom(AudioPath.class)) {
        __result.putSerializable("PATH_LIST", (Serializable) Serializable.class.cast(pathList));
      } else {
        throw new UnsupportedOperationException(AudioPath.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int getActionId() {
    // Resource id of the navigation action; hashCode and toString fold in the same id.
    return IdResources.action_gallery_to_audio_preview;
  }

  @SuppressWarnings("unchecked")
  public String getFilePath() {
    return (String) arguments.get("FILE_PATH");
  }

  @SuppressWarnings("unchecked")
  public String getFileTitle() {
    return (String) arguments.get("FILE_TITLE");
  }

  @SuppressWarnings("unchecked")
  public String getFileArtist() {
    return (String) arguments.get("FILE_ARTIST");
  }

  @SuppressWarnings("unchecked")
  public int getFilePosition() {
    // Unboxes the stored Integer, so a missing key would throw NullPointerException.
    return (Integer) arguments.get("FILE_POSITION");
  }

  @SuppressWarnings("unchecked")
  public boolean getFromGallery() {
    return (Boolean) arguments.get("FROM_GALLERY");
  }

  @SuppressWarnings("unchecked")
  public AudioPath getPathList() {
    return (AudioPath) arguments.get("PATH_LIST");
  }

  @SuppressWarnings("unchecked")

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Requires the exact same class rather than instanceof, so an instance of a subclass never
    // compares equal.
    if (object == null || app.ui.ActionGalleryToAudioPreview.class != object.getClass()) {
        return false;
    }
    app.ui.ActionGalleryToAudioPreview that = (app.ui.ActionGalleryToAudioPreview) object;
    // For each argument, the key must be present on both sides or absent on both, and then the
    // values must match; two nulls count as equal.
    if (arguments.containsKey("FILE_PATH") != that.arguments.containsKey("FILE_PATH")) {
      return false;
    }
    if (getFilePath() != null ? !getFilePath().equals(that.getFilePath()) : that.getFilePath() != null) {
      return false;
    }
    if (arguments.containsKey("FILE_TITLE") != that.arguments.containsKey("FILE_TITLE")) {
      return false;
    }
    if (getFileTitle() != null ? !getFileTitle().equals(that.getFileTitle()) : that.getFileTitle() != null) {
      return false;
    }
    if (arguments.containsKey("FILE_ARTIST") != that.arguments.containsKey("FILE_ARTIST")) {
      return false;
    }
    if (getFileArtist() != null ? !getFileArtist().equals(that.getFileArtist()) : that.getFileArtist() != null) {
      return false;
    }
    if (arguments.containsKey("FILE_POSITION") != that.arguments.containsKey("FILE_POSITION")) {
      return false;
    }
    // The position and the flag are compared with != after unboxing.
    if (getFilePosition() != that.getFilePosition()) {
      return false;
    }
    if (arguments.containsKey("FROM_GALLERY") != that.arguments.containsKey("FROM_GALLERY")) {
      return false;
    }
    if (getFromGallery() != that.getFromGallery()) {
      return false;
    }
    if (arguments.containsKey("PATH_LIST") != that.arguments.containsKey("PATH_LIST")) {
      return false;
    }
    if (getPathList() != null ? !getPathList().equals(that.getPathList()) : that.getPathList() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the six values with multiplier 31, in the same order as the constructor, and then the
    // action id. A null string adds 0, and the flag adds 1 for true or 0 for false.
    int result = 1;
    result = 31 * result + (getFilePath() != null ? getFilePath().hashCode() : 0);
    result = 31 * result + (getFileTitle() != null ? getFileTitle().hashCode() : 0);
    result = 31 * result + (getFileArtist() != null ? getFileArtist().hashCode() : 0);
    result = 31 * result + getFilePosition();
    result = 31 * result + (getFromGallery() ? 1 : 0);
    result = 31 * result + (getPathList() != null ? getPathList().hashCode() : 0);
    result = 31 * result + IdResources.action_gallery_to_audio_preview;
    return result;
  }

  @Override
  public String toString() {
    // The labels drop the underscores of the map keys, so FILE_PATH is printed as FILEPATH.
    return "ActionGalleryToAudioPreview(actionId=" + IdResources.action_gallery_to_audio_preview + "){"
        + "FILEPATH=" + getFilePath()
        + ", FILETITLE=" + getFileTitle()
        + ", FILEARTIST=" + getFileArtist()
        + ", FILEPOSITION=" + getFilePosition()
        + ", FROMGALLERY=" + getFromGallery()
        + ", PATHLIST=" + getPathList()
        + "}";
  }
}

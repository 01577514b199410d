/*
 * Reads and holds the single required string argument of the gallery picker screen, filename.
 * fromBundle fills the map, and getFilename, equals, hashCode and toString all read from it.
 */
package app.ui;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import java.util.HashMap;

public class GalleryPickerFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static app.ui.GalleryPickerFragmentArgs fromBundle(Bundle bundle) {
    app.ui.GalleryPickerFragmentArgs __result = new app.ui.GalleryPickerFragmentArgs();
    // The Bundle's class loader is set to this class's loader before any value is read.
    bundle.setClassLoader(app.ui.GalleryPickerFragmentArgs.class.getClassLoader());
    // A missing key and a key present with a null value both throw IllegalArgumentException, so a
    // returned instance always holds a non-null filename.
    if (bundle.containsKey("filename")) {
      String filename;
      filename = bundle.getString("filename");
      if (filename == null) {
        throw new IllegalArgumentException("Argument \"filename\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("filename", filename);
    } else {
      throw new IllegalArgumentException("Required argument \"filename\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getFilename() {
    return (String) arguments.get("filename");
  }

  @SuppressWarnings("unchecked")

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || app.ui.GalleryPickerFragmentArgs.class != object.getClass()) {
        return false;
    }
    app.ui.GalleryPickerFragmentArgs that = (app.ui.GalleryPickerFragmentArgs) object;
    if (arguments.containsKey("filename") != that.arguments.containsKey("filename")) {
      return false;
    }
    if (getFilename() != null ? !getFilename().equals(that.getFilename()) : that.getFilename() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The result is 31 plus the filename's hash, or 31 when the filename is null.
    result = 31 * result + (getFilename() != null ? getFilename().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GalleryPickerFragmentArgs{"
        + "filename=" + getFilename()
        + "}";
  }
}

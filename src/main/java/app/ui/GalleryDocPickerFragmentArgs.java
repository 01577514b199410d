/*
 * Navigation argument holder for one required int, filePos, kept in a map. fromBundle copies it
 * from a Bundle or throws IllegalArgumentException, and equality, hashing and text all use that
 * value.
 */
package app.ui;

import androidx.navigation.NavArgs;

import android.os.Bundle;


import java.util.HashMap;

public class GalleryDocPickerFragmentArgs implements NavArgs {
   public final HashMap<String, Object> values = new HashMap<>();

   public static GalleryDocPickerFragmentArgs fromBundle(Bundle bundle) {
      GalleryDocPickerFragmentArgs __result = new GalleryDocPickerFragmentArgs();
      // The class loader is set before any lookup so values in the bundle resolve against this
      // class's loader.
      bundle.setClassLoader(GalleryDocPickerFragmentArgs.class.getClassLoader());
      if (bundle.containsKey("filePos")) {
         int filePos = bundle.getInt("filePos");
         __result.values.put("filePos", filePos);
         return __result;
      } else {
         throw new IllegalArgumentException("Required argument \"filePos\" is missing and does not have an android:defaultValue");
      }
   }

   public int getFilePos() {
      // Unboxing needs the key present; an instance built with new and never filled throws
      // NullPointerException here.
      return (Integer)this.values.get("filePos");
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else {
         if (object != null && GalleryDocPickerFragmentArgs.class == object.getClass()) {
            GalleryDocPickerFragmentArgs that = (GalleryDocPickerFragmentArgs)object;
            // Unequal when only one of the two holds filePos.
            if (this.values.containsKey("filePos") != that.values.containsKey("filePos")) {
               return false;
            } else {
               return this.getFilePos() == that.getFilePos();
            }
         } else {
            return false;
         }
      }
   }

   @Override
   public int hashCode() {
      // For filePos 5 the hash is 36; like equals and toString, this unboxes filePos, so the key
      // must be present.
      return 31 + this.getFilePos();
   }

   @Override
   public String toString() {
      return "GalleryDocPickerFragmentArgs{filePos=" + this.getFilePos() + "}";
   }
}

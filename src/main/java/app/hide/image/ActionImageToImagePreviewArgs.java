/*
 * Navigation directions for the image-to-image-preview action, carrying a file path, an int
 * position and a from-gallery flag. The constructor stores all three in a string-keyed map.
 * getArguments copies each present key into a Bundle with the putter for its type, and equals,
 * hashCode and toString read the same map through the getters.
 */
package app.hide.image;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import app.resources2.IdResources;

public class ActionImageToImagePreviewArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    public String getFilePath() {
        return (String) this.arguments.get("FILE_PATH");
    }

    public int getFilePosition() {
        // Unboxes the stored Integer, so an absent key throws NullPointerException; the
        // constructor stores this key whenever it returns normally, and the same holds for
        // FROM_GALLERY below.
        return ((Integer) this.arguments.get("FILE_POSITION")).intValue();
    }

    public boolean getFromGallery() {
        return ((Boolean) this.arguments.get("FROM_GALLERY")).booleanValue();
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each key is copied only if present, using the putter that matches its boxed type, so the
        // Bundle holds at most these three entries.
        if (this.arguments.containsKey("FILE_PATH")) {
            bundle.putString("FILE_PATH", (String) this.arguments.get("FILE_PATH"));
        }
        if (this.arguments.containsKey("FILE_POSITION")) {
            bundle.putInt("FILE_POSITION", ((Integer) this.arguments.get("FILE_POSITION")).intValue());
        }
        if (this.arguments.containsKey("FROM_GALLERY")) {
            bundle.putBoolean("FROM_GALLERY", ((Boolean) this.arguments.get("FROM_GALLERY")).booleanValue());
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return IdResources.action_image_to_image_preview;
    }


    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionImageToImagePreviewArgs.class != obj.getClass()) {
            return false;
        }
        ActionImageToImagePreviewArgs actionImageToImagePreviewArgs = (ActionImageToImagePreviewArgs) obj;
        // Checks run in a fixed order: path presence, then the path value (null-safe), then
        // position presence and value, then flag presence and value. The first mismatch makes the
        // result false.
        if (this.arguments.containsKey("FILE_PATH") != actionImageToImagePreviewArgs.arguments.containsKey("FILE_PATH")) {
            return false;
        }
        if (getFilePath() == null ? actionImageToImagePreviewArgs.getFilePath() == null : getFilePath().equals(actionImageToImagePreviewArgs.getFilePath())) {
            return this.arguments.containsKey("FILE_POSITION") == actionImageToImagePreviewArgs.arguments.containsKey("FILE_POSITION") && getFilePosition() == actionImageToImagePreviewArgs.getFilePosition() && this.arguments.containsKey("FROM_GALLERY") == actionImageToImagePreviewArgs.arguments.containsKey("FROM_GALLERY") && getFromGallery() == actionImageToImagePreviewArgs.getFromGallery();
        }
        return false;
    }

    public int hashCode() {
        // Folds path hash, position, flag and action id with multiplier 31. Example: path "a"
        // (hash 97), position 2, flag true gives (((97 + 31) * 31 + 2) * 31 + 1) * 31 + id =
        // 3815201 + id.
        return (((((((getFilePath() != null ? getFilePath().hashCode() : 0) + 31) * 31) + getFilePosition()) * 31) + (getFromGallery() ? 1 : 0)) * 31) + IdResources.action_image_to_image_preview;
    }

    public String toString() {
        return "ActionImageToImagePreview(actionId=" + IdResources.action_image_to_image_preview + "){FILEPATH=" + getFilePath() + ", FILEPOSITION=" + getFilePosition() + ", FROMGALLERY=" + getFromGallery() + "}";
    }

    /**
     * A null path throws IllegalArgumentException before any key is stored. Otherwise the position
     * and flag are boxed and stored beside it, so the unboxing getters can read them.
     */
    public ActionImageToImagePreviewArgs(String str, int i, boolean z, ArgsConstructorMarker marker) {
        if (str != null) {
            this.arguments.put("FILE_PATH", str);
            this.arguments.put("FILE_POSITION", Integer.valueOf(i));
            this.arguments.put("FROM_GALLERY", Boolean.valueOf(z));
            return;
        }
        throw new IllegalArgumentException("Argument \"FILE_PATH\" is marked as non-null but was passed a null value.");
    }


}

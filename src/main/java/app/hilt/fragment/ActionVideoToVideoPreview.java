/*
 * Navigation action carrying three arguments, a required file path, an int position and a
 * from-gallery flag, stored in a map under the keys FILE_PATH, FILE_POSITION and FROM_GALLERY.
 * getArguments copies them into a Bundle under the same keys, which
 * FileHiderVideoPreviewFragmentArgs.fromBundle reads back and requires. equals and hashCode
 * compare all three values, and hashCode also mixes in the action id.
 */
package app.hilt.fragment;

import app.hide.image.ArgsConstructorMarker;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import res.R;

public class ActionVideoToVideoPreview implements NavDirections {
    public final HashMap arguments;

    /**
     * Only FILE_PATH is checked for null; the position and flag are boxed into the map, so every
     * constructed instance holds all three keys and the int and boolean getters can unbox.
     */
    public ActionVideoToVideoPreview(String FILE_PATH, int FILE_POSITION, boolean FROM_GALLERY, ArgsConstructorMarker access) {
        this.arguments = new HashMap();
        if (FILE_PATH == null) {
            throw new IllegalArgumentException("Argument \"FILE_PATH\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("FILE_PATH", FILE_PATH);
            this.arguments.put("FILE_POSITION", FILE_POSITION);
            this.arguments.put("FROM_GALLERY", FROM_GALLERY);
        }
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("FILE_PATH")) {
            String FILE_PATH = (String) this.arguments.get("FILE_PATH");
            __result.putString("FILE_PATH", FILE_PATH);
        }

        if (this.arguments.containsKey("FILE_POSITION")) {
            int FILE_POSITION = (Integer) this.arguments.get("FILE_POSITION");
            __result.putInt("FILE_POSITION", FILE_POSITION);
        }

        if (this.arguments.containsKey("FROM_GALLERY")) {
            boolean FROM_GALLERY = (Boolean) this.arguments.get("FROM_GALLERY");
            __result.putBoolean("FROM_GALLERY", FROM_GALLERY);
        }

        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_video_to_video_preview;
    }

    public String getFilePath() {
        return (String) this.arguments.get("FILE_PATH");
    }

    public int getFilePosition() {
        // Unboxes the stored Integer; a missing FILE_POSITION key would throw
        // NullPointerException, which the constructor prevents by always storing it.
        return (Integer) this.arguments.get("FILE_POSITION");
    }

    public boolean getFromGallery() {
        return (Boolean) this.arguments.get("FROM_GALLERY");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && ActionVideoToVideoPreview.class == object.getClass()) {
            ActionVideoToVideoPreview that = (ActionVideoToVideoPreview) object;
            if (this.arguments.containsKey("FILE_PATH") != that.arguments.containsKey("FILE_PATH")) {
                return false;
            } else if (this.getFilePath() == null ? that.getFilePath() != null : !this.getFilePath().equals(that.getFilePath())) {
                return false;
            } else if (this.arguments.containsKey("FILE_POSITION") != that.arguments.containsKey("FILE_POSITION")) {
                return false;
            } else if (this.getFilePosition() != that.getFilePosition()) {
                return false;
            } else if (this.arguments.containsKey("FROM_GALLERY") != that.arguments.containsKey("FROM_GALLERY")) {
                return false;
            } else {
                return this.getFromGallery() == that.getFromGallery() ? true : false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.getFilePath() != null ? this.getFilePath().hashCode() : 0);
        // Example: path hash h, position 3 and flag true give 31+h, then 964+31h, then 29885+961h,
        // then 31 times that plus the action id, all in wrapping int arithmetic.
        result = 31 * result + this.getFilePosition();
        result = 31 * result + (this.getFromGallery() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionVideoToVideoPreview(actionId=" + getActionId() + "){FILEPATH=" + this.getFilePath() + ", FILEPOSITION=" + this.getFilePosition() + ", FROMGALLERY=" + this.getFromGallery() + "}";
    }
}

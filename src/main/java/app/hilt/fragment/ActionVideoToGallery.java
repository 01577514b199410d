/*
 * Navigation action that carries one required filename string, keeps it in a map, and hands it to
 * the navigation controller as a Bundle; equality goes by the filename, and hashing by the
 * filename and the action id.
 */
package app.hilt.fragment;

import app.hide.image.ArgsConstructorMarker;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import res.R;

public class ActionVideoToGallery implements NavDirections {
    public final HashMap arguments;

    /**
     * The marker parameter is never read, and a null filename throws IllegalArgumentException, so
     * every constructed instance starts with the filename key.
     */
    public ActionVideoToGallery(String filename, ArgsConstructorMarker access) {
        this.arguments = new HashMap();
        if (filename == null) {
            throw new IllegalArgumentException("Argument \"filename\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("filename", filename);
        }
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // The map is public, so a key removed from it after construction would leave the returned
        // bundle without a filename entry.
        if (this.arguments.containsKey("filename")) {
            String filename = (String) this.arguments.get("filename");
            __result.putString("filename", filename);
        }

        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_video_to_gallery;
    }

    public String getFilename() {
        return (String) this.arguments.get("filename");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && ActionVideoToGallery.class == object.getClass()) {
            ActionVideoToGallery that = (ActionVideoToGallery) object;
            if (this.arguments.containsKey("filename") != that.arguments.containsKey("filename")) {
                return false;
            } else {
                return this.getFilename() == null ? that.getFilename() == null : this.getFilename().equals(that.getFilename()) ? true : false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With filename hash h and action id a, this gives 31*(31+h)+a in wrapping int arithmetic;
        // a null filename counts as 0.
        result = 31 * result + (this.getFilename() != null ? this.getFilename().hashCode() : 0);

        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionVideoToGallery(actionId=" + getActionId() + "){filename=" + this.getFilename() + "}";
    }
}

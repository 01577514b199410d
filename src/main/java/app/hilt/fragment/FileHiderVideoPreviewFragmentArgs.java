/*
 * Reads the video preview screen's three arguments out of a Bundle into a map and exposes them
 * through typed getters, with equals, hashCode and toString over the same values. fromBundle is
 * how a filled instance is made: the public no-argument constructor leaves the map empty, and the
 * int and boolean getters need their keys present to unbox. The keys match the ones
 * ActionVideoToVideoPreview writes.
 */
package app.hilt.fragment;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FileHiderVideoPreviewFragmentArgs implements NavArgs {
    public final HashMap arguments;

    /**
     * Creates an empty map; getFilePosition and getFromGallery throw NullPointerException on an
     * instance whose map was never filled.
     */
    public FileHiderVideoPreviewFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static FileHiderVideoPreviewFragmentArgs fromBundle(Bundle bundle) {
        FileHiderVideoPreviewFragmentArgs result = new FileHiderVideoPreviewFragmentArgs();
        // Sets the class loader the Bundle uses to unparcel its contents, before any value is
        // read.
        bundle.setClassLoader(FileHiderVideoPreviewFragmentArgs.class.getClassLoader());
        String FILE_PATH;
        // All three keys are required; the first missing one, in the order FILE_PATH,
        // FILE_POSITION, FROM_GALLERY, aborts with IllegalArgumentException and no instance is
        // returned.
        if (!bundle.containsKey("FILE_PATH")) {
            throw new IllegalArgumentException("Required argument \"FILE_PATH\" is missing and does not have an android:defaultValue");
        } else {
            FILE_PATH = bundle.getString("FILE_PATH");
            // A stored null, or a value Bundle.getString cannot return as a String, comes back as
            // null here and is rejected.
            if (FILE_PATH != null) {
                result.arguments.put("FILE_PATH", FILE_PATH);
            } else {
                throw new IllegalArgumentException("Argument \"FILE_PATH\" is marked as non-null but was passed a null value.");
            }
        }
        if (!bundle.containsKey("FILE_POSITION")) {
            throw new IllegalArgumentException("Required argument \"FILE_POSITION\" is missing and does not have an android:defaultValue");
        } else {
            // Presence was checked above, so 0 here is a stored 0, unless the stored value is not
            // an int, in which case Bundle.getInt returns its default of 0.
            int FILE_POSITION = bundle.getInt("FILE_POSITION");
            result.arguments.put("FILE_POSITION", FILE_POSITION);
        }
        if (!bundle.containsKey("FROM_GALLERY")) {
            throw new IllegalArgumentException("Required argument \"FROM_GALLERY\" is missing and does not have an android:defaultValue");
        } else {
            boolean FROM_GALLERY = bundle.getBoolean("FROM_GALLERY");
            result.arguments.put("FROM_GALLERY", FROM_GALLERY);
            return result;
        }
    }

    public String getFilePath() {
        return (String) this.arguments.get("FILE_PATH");
    }

    public int getFilePosition() {
        return (Integer) this.arguments.get("FILE_POSITION");
    }

    public boolean getFromGallery() {
        return (Boolean) this.arguments.get("FROM_GALLERY");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && FileHiderVideoPreviewFragmentArgs.class == object.getClass()) {
            FileHiderVideoPreviewFragmentArgs that = (FileHiderVideoPreviewFragmentArgs) object;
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
        result = 31 * result + this.getFilePosition();
        // Same mixing as ActionVideoToVideoPreview.hashCode but without the action-id step: path
        // hash h, position 3 and flag true give 29885+961h.
        result = 31 * result + (this.getFromGallery() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FileHiderVideoPreviewFragmentArgs{FILEPATH=" + this.getFilePath() + ", FILEPOSITION=" + this.getFilePosition() + ", FROMGALLERY=" + this.getFromGallery() + "}";
    }
}

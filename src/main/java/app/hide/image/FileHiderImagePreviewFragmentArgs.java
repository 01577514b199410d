/*
 * Carries the image preview screen's three navigation arguments (a file path, a position and a
 * from-gallery flag) in one map keyed by the bundle key names. fromBundle is the way in: it reads
 * each key from a Bundle, rejects the bundle if a key is missing or the path is null, and fills
 * the map. The getters cast the stored values back out, and equals, hashCode and toString are all
 * built on those getters.
 */
package app.hide.image;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import java.util.HashMap;

public class FileHiderImagePreviewFragmentArgs implements NavArgs {
    /**
     * Keys are the bundle key strings and values are boxed, so getFilePosition and getFromGallery
     * throw a NullPointerException when their key is absent, as on an instance made with the plain
     * constructor.
     */
    public final HashMap arguments = new HashMap<>();

    public static FileHiderImagePreviewFragmentArgs fromBundle(final Bundle bundle) {
        final FileHiderImagePreviewFragmentArgs file_HiderImagePreviewFragmentArgs = new FileHiderImagePreviewFragmentArgs();
        // Sets the bundle's class loader before any read, so values stored in parcelled form are
        // loaded with this app's loader.
        bundle.setClassLoader(FileHiderImagePreviewFragmentArgs.class.getClassLoader());
        // Keys are checked in a fixed order (path, position, flag), and the first one missing
        // decides which IllegalArgumentException is thrown; no partly filled instance is ever
        // returned.
        if (bundle.containsKey("FILE_PATH")) {
            final String string = bundle.getString("FILE_PATH");
            if (string != null) {
                file_HiderImagePreviewFragmentArgs.arguments.put("FILE_PATH", string);
                if (bundle.containsKey("FILE_POSITION")) {
                    final int int1 = bundle.getInt("FILE_POSITION");
                    file_HiderImagePreviewFragmentArgs.arguments.put("FILE_POSITION", int1);
                    if (bundle.containsKey("FROM_GALLERY")) {
                        final boolean boolean1 = bundle.getBoolean("FROM_GALLERY");
                        file_HiderImagePreviewFragmentArgs.arguments.put("FROM_GALLERY", boolean1);
                        // Reached only when all three keys were present and the path was non-null.
                        return file_HiderImagePreviewFragmentArgs;
                    }
                    throw new IllegalArgumentException("Required argument \"FROM_GALLERY\" is missing and does not have an android:defaultValue");
                }
                else {
                    throw new IllegalArgumentException("Required argument \"FILE_POSITION\" is missing and does not have an android:defaultValue");
                }
            }
            else {
                throw new IllegalArgumentException("Argument \"FILE_PATH\" is marked as non-null but was passed a null value.");
            }
        }
        else {
            throw new IllegalArgumentException("Required argument \"FILE_PATH\" is missing and does not have an android:defaultValue");
        }
    }

    public String getFilePath() {
        return (String)this.arguments.get("FILE_PATH");
    }

    public int getFilePosition() {
        return (int)this.arguments.get("FILE_POSITION");
    }

    public boolean getFromGallery() {
        return (boolean)this.arguments.get("FROM_GALLERY");
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (FileHiderImagePreviewFragmentArgs.class == o.getClass()) {
                final FileHiderImagePreviewFragmentArgs file_HiderImagePreviewFragmentArgs = (FileHiderImagePreviewFragmentArgs)o;
                // For each key, both sides must agree on whether it is present and on its value;
                // the path is compared null-safely.
                return this.arguments.containsKey("FILE_PATH") == file_HiderImagePreviewFragmentArgs.arguments.containsKey("FILE_PATH") && ((this.getFilePath() == null) ? (file_HiderImagePreviewFragmentArgs.getFilePath() == null) : this.getFilePath().equals(file_HiderImagePreviewFragmentArgs.getFilePath())) && this.arguments.containsKey("FILE_POSITION") == file_HiderImagePreviewFragmentArgs.arguments.containsKey("FILE_POSITION") && this.getFilePosition() == file_HiderImagePreviewFragmentArgs.getFilePosition() && this.arguments.containsKey("FROM_GALLERY") == file_HiderImagePreviewFragmentArgs.arguments.containsKey("FROM_GALLERY") && this.getFromGallery() == file_HiderImagePreviewFragmentArgs.getFromGallery();
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: a null path, position 2 and a true flag give n = (0 + 31) * 31 = 961, then (961
        // + 2) * 31 + 1 = 29854.
        final int n = (((this.getFilePath() != null) ? this.getFilePath().hashCode() : 0) + 31) * 31;
        return (n + this.getFilePosition()) * 31 + (this.getFromGallery() ? 1 : 0);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Produces, for example, FileHiderImagePreviewFragmentArgs{FILEPATH=/a.jpg,
        // FILEPOSITION=3, FROMGALLERY=false}; the key names lose their underscores here.
        sb.append("FileHiderImagePreviewFragmentArgs{FILEPATH=");
        sb.append(this.getFilePath());
        sb.append(", FILEPOSITION=");
        sb.append(this.getFilePosition());
        sb.append(", FROMGALLERY=");
        sb.append(this.getFromGallery());
        sb.append("}");
        return sb.toString();
    }
}

/*
 * Holds the six navigation arguments of the audio preview screen in a map keyed by argument name,
 * and rebuilds them from a Bundle. fromBundle is the only code here that fills the map. It checks
 * FILE_PATH, FILE_TITLE, FILE_ARTIST, FILE_POSITION, FROM_GALLERY and PATH_LIST in that order and
 * throws on the first key that is missing or, for the strings and the AudioPath, null, so an
 * instance it returns holds all six. The getters cast values straight out of the map, and equals,
 * hashCode and toString are built on those getters.
 */
package app.audio.hidden;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import com.dorvitra.hidemedia.main.db.audioentity.AudioPath;

import java.io.Serializable;
import java.util.HashMap;


public class AudioPreviewFragmentArgs implements NavArgs {
    /**
     * Maps each argument name to its boxed value. An instance made with the plain constructor
     * starts empty; getFilePosition or getFromGallery would then throw NullPointerException while
     * unboxing.
     */
    public final HashMap arguments = new HashMap();

    public static AudioPreviewFragmentArgs fromBundle(Bundle bundle) {
        AudioPreviewFragmentArgs audioPreviewFragmentArgs = new AudioPreviewFragmentArgs();
        // Set before any read so the bundle can unmarshal the AudioPath stored under PATH_LIST
        // with this app's classes.
        bundle.setClassLoader(AudioPreviewFragmentArgs.class.getClassLoader());
        // Each nested check runs only if the previous one passed, so the exception names the first
        // bad key; for example, a bundle lacking both FILE_TITLE and PATH_LIST reports only
        // FILE_TITLE.
        if (bundle.containsKey("FILE_PATH")) {
            String string = bundle.getString("FILE_PATH");
            if (string != null) {
                audioPreviewFragmentArgs.arguments.put("FILE_PATH", string);
                if (bundle.containsKey("FILE_TITLE")) {
                    String string2 = bundle.getString("FILE_TITLE");
                    if (string2 != null) {
                        audioPreviewFragmentArgs.arguments.put("FILE_TITLE", string2);
                        if (bundle.containsKey("FILE_ARTIST")) {
                            String string3 = bundle.getString("FILE_ARTIST");
                            if (string3 != null) {
                                audioPreviewFragmentArgs.arguments.put("FILE_ARTIST", string3);
                                if (bundle.containsKey("FILE_POSITION")) {
                                    // Primitive arguments are checked only for presence, because
                                    // getInt and getBoolean return primitives and cannot yield
                                    // null.
                                    audioPreviewFragmentArgs.arguments.put("FILE_POSITION", Integer.valueOf(bundle.getInt("FILE_POSITION")));
                                    if (bundle.containsKey("FROM_GALLERY")) {
                                        audioPreviewFragmentArgs.arguments.put("FROM_GALLERY", Boolean.valueOf(bundle.getBoolean("FROM_GALLERY")));
                                        if (bundle.containsKey("PATH_LIST")) {
                                            // AudioPath is read with the untyped get only if it is
                                            // Parcelable or Serializable; otherwise
                                            // UnsupportedOperationException is thrown. PATH_LIST
                                            // holds one AudioPath, not a list.
                                            if (Parcelable.class.isAssignableFrom(AudioPath.class) || Serializable.class.isAssignableFrom(AudioPath.class)) {
                                                // The cast throws ClassCastException if the bundle
                                                // holds some other type under PATH_LIST.
                                                AudioPath audioPath = (AudioPath) bundle.get("PATH_LIST");
                                                if (audioPath != null) {
                                                    audioPreviewFragmentArgs.arguments.put("PATH_LIST", audioPath);
                                                } else {
                                                    throw new IllegalArgumentException("Argument \"PATH_LIST\" is marked as non-null but was passed a null value.");
                                                }
                                            } else {
                                                throw new UnsupportedOperationException(AudioPath.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                                            }
                                        } else {
                                            throw new IllegalArgumentException("Required argument \"PATH_LIST\" is missing and does not have an android:defaultValue");
                                        }
                                    } else {
                                        throw new IllegalArgumentException("Required argument \"FROM_GALLERY\" is missing and does not have an android:defaultValue");
                                    }
                                } else {
                                    throw new IllegalArgumentException("Required argument \"FILE_POSITION\" is missing and does not have an android:defaultValue");
                                }
                            } else {
                                throw new IllegalArgumentException("Argument \"FILE_ARTIST\" is marked as non-null but was passed a null value.");
                            }
                        } else {
                            throw new IllegalArgumentException("Required argument \"FILE_ARTIST\" is missing and does not have an android:defaultValue");
                        }
                    } else {
                        throw new IllegalArgumentException("Argument \"FILE_TITLE\" is marked as non-null but was passed a null value.");
                    }
                } else {
                    throw new IllegalArgumentException("Required argument \"FILE_TITLE\" is missing and does not have an android:defaultValue");
                }
            } else {
                throw new IllegalArgumentException("Argument \"FILE_PATH\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"FILE_PATH\" is missing and does not have an android:defaultValue");
        }
        // Reached only after all six checks have passed and stored their values.
        return audioPreviewFragmentArgs;
    }

    public String getFileArtist() {
        return (String) this.arguments.get("FILE_ARTIST");
    }

    public String getFilePath() {
        return (String) this.arguments.get("FILE_PATH");
    }

    public int getFilePosition() {
        // Unboxing throws NullPointerException if FILE_POSITION was never stored.
        return ((Integer) this.arguments.get("FILE_POSITION")).intValue();
    }

    public String getFileTitle() {
        return (String) this.arguments.get("FILE_TITLE");
    }

    public boolean getFromGallery() {
        // Same unboxing rule as getFilePosition, applied to FROM_GALLERY.
        return ((Boolean) this.arguments.get("FROM_GALLERY")).booleanValue();
    }

    public AudioPath getPathList() {
        return (AudioPath) this.arguments.get("PATH_LIST");
    }

    public int hashCode() {
        // Folds the six fields with multiplier 31 and int overflow wrapping; nulls count as 0 and
        // the boolean as 1 or 0. Example: if every object hash were 0, with position 2 and
        // fromGallery true, the steps give 961, 29791, 923521, then 923523 times 31 is 28629213,
        // plus 1 is 28629214, and times 31 is 887505634.
        return (((((((((((getFilePath() != null ? getFilePath().hashCode() : 0) + 31) * 31) + (getFileTitle() != null ? getFileTitle().hashCode() : 0)) * 31) + (getFileArtist() != null ? getFileArtist().hashCode() : 0)) * 31) + getFilePosition()) * 31) + (getFromGallery() ? 1 : 0)) * 31) + (getPathList() != null ? getPathList().hashCode() : 0);
    }

    public String toString() {
        // The labels drop the underscores of the map keys, for example FILEPATH for FILE_PATH, and
        // the prefix names FileHiderAudioPreviewFragmentArgs rather than this class.
        StringBuilder builder = new StringBuilder("FileHiderAudioPreviewFragmentArgs{FILEPATH=");
        builder.append(getFilePath());
        builder.append(", FILETITLE=");
        builder.append(getFileTitle());
        builder.append(", FILEARTIST=");
        builder.append(getFileArtist());
        builder.append(", FILEPOSITION=");
        builder.append(getFilePosition());
        builder.append(", FROMGALLERY=");
        builder.append(getFromGallery());
        builder.append(", PATHLIST=");
        builder.append(getPathList());
        builder.append("}");
        return builder.toString();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass instance is never equal to this one.
        if (obj == null || AudioPreviewFragmentArgs.class != obj.getClass()) {
            return false;
        }
        AudioPreviewFragmentArgs audioPreviewFragmentArgs = (AudioPreviewFragmentArgs) obj;
        // Key presence is compared before the value, so an instance holding FILE_PATH mapped to
        // null differs from one lacking the key, although both getters return null.
        if (this.arguments.containsKey("FILE_PATH") != audioPreviewFragmentArgs.arguments.containsKey("FILE_PATH")) {
            return false;
        }
        if (getFilePath() != null) {
            if (!getFilePath().equals(audioPreviewFragmentArgs.getFilePath())) {
                return false;
            }
        } else if (audioPreviewFragmentArgs.getFilePath() != null) {
            return false;
        }
        if (this.arguments.containsKey("FILE_TITLE") != audioPreviewFragmentArgs.arguments.containsKey("FILE_TITLE")) {
            return false;
        }
        if (getFileTitle() != null) {
            if (!getFileTitle().equals(audioPreviewFragmentArgs.getFileTitle())) {
                return false;
            }
        } else if (audioPreviewFragmentArgs.getFileTitle() != null) {
            return false;
        }
        if (this.arguments.containsKey("FILE_ARTIST") != audioPreviewFragmentArgs.arguments.containsKey("FILE_ARTIST")) {
            return false;
        }
        if (getFileArtist() != null) {
            if (!getFileArtist().equals(audioPreviewFragmentArgs.getFileArtist())) {
                return false;
            }
        } else if (audioPreviewFragmentArgs.getFileArtist() != null) {
            return false;
        }
        // These checks short-circuit left to right: position and gallery values are compared only
        // when the matching presence checks agree, and the first mismatch returns false.
        if (this.arguments.containsKey("FILE_POSITION") != audioPreviewFragmentArgs.arguments.containsKey("FILE_POSITION") || getFilePosition() != audioPreviewFragmentArgs.getFilePosition() || this.arguments.containsKey("FROM_GALLERY") != audioPreviewFragmentArgs.arguments.containsKey("FROM_GALLERY") || getFromGallery() != audioPreviewFragmentArgs.getFromGallery() || this.arguments.containsKey("PATH_LIST") != audioPreviewFragmentArgs.arguments.containsKey("PATH_LIST")) {
            return false;
        }
        // PATH_LIST is compared last, with AudioPath's own equals.
        if (getPathList() != null) {
            if (!getPathList().equals(audioPreviewFragmentArgs.getPathList())) {
                return false;
            }
        } else if (audioPreviewFragmentArgs.getPathList() != null) {
            return false;
        }
        return true;
    }
}

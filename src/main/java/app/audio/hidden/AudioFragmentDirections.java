/*
 * Navigation directions for leaving the audio screen, one class per destination action plus a
 * factory for the preview action. Each direction keeps its arguments in a HashMap keyed by
 * argument name, filled by the constructor, which rejects any null required value. getArguments
 * copies those entries into a Bundle, and getActionId supplies the action id from IdResources,
 * which is all the navigation controller reads. equals, hashCode and toString are built from the
 * same argument values, so two directions with equal arguments compare and hash alike.
 */
package app.audio.hidden;

import android.os.Bundle;
import android.os.Parcelable;


import com.dorvitra.hidemedia.main.db.audioentity.AudioPath;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import app.resources2.IdResources;

public class AudioFragmentDirections {

    /**
     * Direction to the audio preview carrying path, title, artist, position, gallery flag and an
     * AudioPath; the three strings and the AudioPath are required non-null.
     */
    public static class ActionAudioToAudioPreview implements NavDirections {
        /**
         * Raw map holding String, Integer, Boolean and AudioPath values under fixed keys; the
         * getters cast back by key, so any other value type under one of these keys fails with
         * ClassCastException on read.
         */
        public final HashMap arguments;

        public ActionAudioToAudioPreview(String filePath, String fileTitle, String fileArtist, int filePosition, boolean fromGallery, AudioPath pathList) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // The null checks nest in parameter order, so the first null argument is the one
            // reported: null title and null artist together give the FILE_TITLE message.
            if (filePath != null) {
                hashMap.put("FILE_PATH", filePath);
                if (fileTitle != null) {
                    hashMap.put("FILE_TITLE", fileTitle);
                    if (fileArtist != null) {
                        hashMap.put("FILE_ARTIST", fileArtist);
                        // Position and gallery flag are stored boxed and always present after
                        // construction, which lets getFilePosition and getFromGallery unbox
                        // without a null check.
                        hashMap.put("FILE_POSITION", Integer.valueOf(filePosition));
                        hashMap.put("FROM_GALLERY", Boolean.valueOf(fromGallery));
                        if (pathList != null) {
                            hashMap.put("PATH_LIST", pathList);
                            return;
                        }
                        throw new IllegalArgumentException("Argument \"PATH_LIST\" is marked as non-null but was passed a null value.");
                    }
                    throw new IllegalArgumentException("Argument \"FILE_ARTIST\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Argument \"FILE_TITLE\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"FILE_PATH\" is marked as non-null but was passed a null value.");
        }

        @Override // navigation.NavArgs
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Each entry is written only if its key is present; after a successful constructor all
            // six keys are.
            if (this.arguments.containsKey("FILE_PATH")) {
                bundle.putString("FILE_PATH", (String) this.arguments.get("FILE_PATH"));
            }
            if (this.arguments.containsKey("FILE_TITLE")) {
                bundle.putString("FILE_TITLE", (String) this.arguments.get("FILE_TITLE"));
            }
            if (this.arguments.containsKey("FILE_ARTIST")) {
                bundle.putString("FILE_ARTIST", (String) this.arguments.get("FILE_ARTIST"));
            }
            if (this.arguments.containsKey("FILE_POSITION")) {
                bundle.putInt("FILE_POSITION", ((Integer) this.arguments.get("FILE_POSITION")).intValue());
            }
            if (this.arguments.containsKey("FROM_GALLERY")) {
                bundle.putBoolean("FROM_GALLERY", ((Boolean) this.arguments.get("FROM_GALLERY")).booleanValue());
            }
            if (this.arguments.containsKey("PATH_LIST")) {
                AudioPath audioPath = (AudioPath) this.arguments.get("PATH_LIST");
                // AudioPath goes in as Parcelable when its class implements Parcelable, and a null
                // value also takes this branch; otherwise Serializable is tried, and a class with
                // neither fails here at Bundle time, not at construction.
                if (Parcelable.class.isAssignableFrom(AudioPath.class) || audioPath == null) {
                    bundle.putParcelable("PATH_LIST", (Parcelable) Parcelable.class.cast(audioPath));
                } else if (Serializable.class.isAssignableFrom(AudioPath.class)) {
                    bundle.putSerializable("PATH_LIST", (Serializable) Serializable.class.cast(audioPath));
                } else {
                    throw new UnsupportedOperationException(AudioPath.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        @Override // navigation.NavArgs
        public int getActionId() {
            // This id must match the action in the navigation graph for navigate to find the
            // destination.
            return IdResources.action_audio_to_audio_preview;
        }

        public String getFileArtist() {
            return (String) this.arguments.get("FILE_ARTIST");
        }

        public String getFilePath() {
            return (String) this.arguments.get("FILE_PATH");
        }

        public int getFilePosition() {
            return ((Integer) this.arguments.get("FILE_POSITION")).intValue();
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || ActionAudioToAudioPreview.class != object.getClass()) {
                return false;
            }
            ActionAudioToAudioPreview that = (ActionAudioToAudioPreview) object;
            // Every argument is compared in two steps, key presence first and then value, and all
            // six must match for equality.
            if (this.arguments.containsKey("FILE_PATH") != that.arguments.containsKey("FILE_PATH")) {
                return false;
            }
            if (getFilePath() != null ? !getFilePath().equals(that.getFilePath()) : that.getFilePath() != null) {
                return false;
            }
            if (this.arguments.containsKey("FILE_TITLE") != that.arguments.containsKey("FILE_TITLE")) {
                return false;
            }
            if (getFileTitle() != null ? !getFileTitle().equals(that.getFileTitle()) : that.getFileTitle() != null) {
                return false;
            }
            if (this.arguments.containsKey("FILE_ARTIST") != that.arguments.containsKey("FILE_ARTIST")) {
                return false;
            }
            if (getFileArtist() != null ? !getFileArtist().equals(that.getFileArtist()) : that.getFileArtist() != null) {
                return false;
            }
            if (this.arguments.containsKey("FILE_POSITION") != that.arguments.containsKey("FILE_POSITION")) {
                return false;
            }
            // Position and gallery flag are compared as primitives, so these two lines need the
            // keys present to avoid an unboxing failure.
            if (getFilePosition() != that.getFilePosition()) {
                return false;
            }
            if (this.arguments.containsKey("FROM_GALLERY") != that.arguments.containsKey("FROM_GALLERY")) {
                return false;
            }
            if (getFromGallery() != that.getFromGallery()) {
                return false;
            }
            if (this.arguments.containsKey("PATH_LIST") != that.arguments.containsKey("PATH_LIST")) {
                return false;
            }
            // AudioPath equality is delegated to its own equals method.
            if (getPathList() != null ? !getPathList().equals(that.getPathList()) : that.getPathList() != null) {
                return false;
            }
            return true;
        }

        public String getFileTitle() {
            return (String) this.arguments.get("FILE_TITLE");
        }

        public boolean getFromGallery() {
            return ((Boolean) this.arguments.get("FROM_GALLERY")).booleanValue();
        }

        public AudioPath getPathList() {
            return (AudioPath) this.arguments.get("PATH_LIST");
        }

        @Override
        public int hashCode() {
            // Folds the six arguments in a 31-multiplier chain seeded with 31, counting null
            // strings or path as 0 and the gallery flag as 1 or 0, and adds the action id last so
            // the two direction classes hash differently for the same values.
            return (((((((((((((getFilePath() != null ? getFilePath().hashCode() : 0) + 31) * 31) + (getFileTitle() != null ? getFileTitle().hashCode() : 0)) * 31) + (getFileArtist() != null ? getFileArtist().hashCode() : 0)) * 31) + getFilePosition()) * 31) + (getFromGallery() ? 1 : 0)) * 31) + (getPathList() != null ? getPathList().hashCode() : 0)) * 31) + IdResources.action_audio_to_audio_preview;
        }

        @Override
        public String toString() {
            // Produces text like ActionAudioToAudioPreview(actionId=N){FILEPATH=...,
            // FILETITLE=..., ...}, with the key names shown without underscores.
            StringBuilder builder = new StringBuilder("ActionAudioToAudioPreview(actionId=");
            builder.append(IdResources.action_audio_to_audio_preview);
            builder.append("){FILEPATH=");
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
    }

    /**
     * Direction to the gallery picker carrying one required string argument, filename;
     * AudioClickHandler passes the media tag "AUDIO_FILES".
     */
    public static class ActionAudioToGallery implements NavDirections {
        public final HashMap arguments;

        public ActionAudioToGallery(String filename) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // A null filename throws IllegalArgumentException, so a built instance always has the
            // key.
            if (filename != null) {
                hashMap.put("filename", filename);
                return;
            }
            throw new IllegalArgumentException("Argument \"filename\" is marked as non-null but was passed a null value.");
        }

        @Override // navigation.NavArgs
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("filename")) {
                bundle.putString("filename", (String) this.arguments.get("filename"));
            }
            return bundle;
        }

        @Override // navigation.NavArgs
        public int getActionId() {
            return IdResources.action_audio_to_gallery;
        }

        public String getFilename() {
            return (String) this.arguments.get("filename");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || ActionAudioToGallery.class != object.getClass()) {
                return false;
            }
            ActionAudioToGallery that = (ActionAudioToGallery) object;
            if (this.arguments.containsKey("filename") != that.arguments.containsKey("filename")) {
                return false;
            }
            if (getFilename() != null ? !getFilename().equals(that.getFilename()) : that.getFilename() != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Filename "a" hashes to 97, giving (97 + 31) * 31 = 3968 plus the gallery action id.
            return (((getFilename() != null ? getFilename().hashCode() : 0) + 31) * 31) + IdResources.action_audio_to_gallery;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("ActionAudioToGallery(actionId=");
            builder.append(IdResources.action_audio_to_gallery);
            builder.append("){filename=");
            builder.append(getFilename());
            builder.append("}");
            return builder.toString();
        }
    }

    /**
     * Factory with the same argument order and null rules as the ActionAudioToAudioPreview
     * constructor.
     */
    public static ActionAudioToAudioPreview actionAudioToAudioPreview(String filePath, String fileTitle, String fileArtist, int filePosition, boolean fromGallery, AudioPath pathList) {
        return new ActionAudioToAudioPreview(filePath, fileTitle, fileArtist, filePosition, fromGallery, pathList);
    }
}

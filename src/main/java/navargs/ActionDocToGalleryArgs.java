/*
 * Navigation action to the gallery destination carrying one int, filePos. The value is kept in a
 * map and copied into a Bundle by getArguments. Equality, hash and text all combine filePos with
 * the fixed action ID.
 */
package navargs;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import app.resources2.IdResources;
import androidx.navigation.NavDirections;

public class ActionDocToGalleryArgs implements NavDirections {
    public final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionDocToGalleryArgs(int filePos) {
        values.put("filePos", filePos);
    }

    @SuppressWarnings({"unchecked", "deprecation", "all"})
    public int getFilePos() {
        // The constructor always stores filePos, so this unboxing never meets a missing key.
        return (int) ((Integer) this.values.get("filePos"));
    }

    @Override
    public int getActionId() {
        return IdResources.action_doc_to_gallery;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (ActionDocToGalleryArgs.class != obj.getClass()) {
            return false;
        }
        ActionDocToGalleryArgs other = (ActionDocToGalleryArgs) obj;
        // Key presence is compared first. Since both objects always hold the key, the filePos
        // values decide equality.
        if (this.values.containsKey("filePos") != other.values.containsKey("filePos")) {
            return false;
        } else if (this.getFilePos() != other.getFilePos()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: filePos 2 gives 31 + 2 = 33, and the result is then 31 * 33 plus the action ID.
        result = 31 * result + this.getFilePos();
        result = 31 * result + IdResources.action_doc_to_gallery;
        return result;
    }

    @Override
    public String toString() {
        return "ActionDocToGallery(actionId=" + IdResources.action_doc_to_gallery + "){" + "filePos=" + this.getFilePos() + "}";
    }

    @Override
    @NonNull
    @SuppressWarnings({"unchecked", "deprecation", "all"})
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key is checked before copying, so a missing value would give an empty Bundle rather
        // than an error.
        if (this.values.containsKey("filePos")) {
            int filePos = (Integer) this.values.get("filePos");
            bundle.putInt("filePos", filePos);
        }
        return bundle;
    }
}

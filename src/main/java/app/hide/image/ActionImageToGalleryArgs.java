/*
 * Navigation directions for the image-to-gallery action, holding one filename argument in a
 * string-keyed map. getArguments turns that map into a Bundle for the navigation call, and equals,
 * hashCode and toString all read the same map through getFilename.
 */
package app.hide.image;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import app.resources2.IdResources;

public class ActionImageToGalleryArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    public String getFilename() {
        return (String) this.arguments.get("filename");
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Only a key present in the map goes into the Bundle, so an instance without a filename
        // produces an empty Bundle rather than a null entry.
        if (this.arguments.containsKey("filename")) {
            bundle.putString("filename", (String) this.arguments.get("filename"));
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return IdResources.action_image_to_gallery;
    }


    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionImageToGalleryArgs.class != obj.getClass()) {
            return false;
        }
        ActionImageToGalleryArgs actionImageToGalleryArgs = (ActionImageToGalleryArgs) obj;
        // Key presence is compared before the value, because a missing key and a stored null both
        // read back as null from getFilename.
        if (this.arguments.containsKey("filename") != actionImageToGalleryArgs.arguments.containsKey("filename")) {
            return false;
        }
        if (getFilename() == null ? actionImageToGalleryArgs.getFilename() == null : getFilename().equals(actionImageToGalleryArgs.getFilename())) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Example: for filename "a" (hash 97) the result is (97 + 31) * 31 + action id = 3968 +
        // id; a null filename gives 961 + id.
        return (((getFilename() != null ? getFilename().hashCode() : 0) + 31) * 31) + IdResources.action_image_to_gallery;
    }

    public String toString() {
        return "ActionImageToGallery(actionId=" + IdResources.action_image_to_gallery + "){filename=" + getFilename() + "}";
    }

    /**
     * A null filename throws IllegalArgumentException and leaves the map empty; otherwise the
     * value is stored under "filename".
     */
    public ActionImageToGalleryArgs(String str, ArgsConstructorMarker marker) {
        if (str != null) {
            this.arguments.put("filename", str);
            return;
        }
        throw new IllegalArgumentException("Argument \"filename\" is marked as non-null but was passed a null value.");
    }


}

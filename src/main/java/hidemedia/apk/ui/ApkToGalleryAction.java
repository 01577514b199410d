/*
 * Navigation directions object that carries one required filename string to the destination
 * reached by the action_apk_to_gallery action id. The constructor stores the filename in the
 * arguments map, getArguments copies it into a Bundle under the "filename" key, and equals,
 * hashCode and toString are all built from that value plus the fixed action id.
 */
package hidemedia.apk.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import app.resources2.IdResources;

public class ApkToGalleryAction implements NavDirections {
    /**
     * Holds only the "filename" entry and is read by getArguments, getFilename, equals and
     * hashCode; it is public and mutable, so other code can change it after construction.
     */
    public final HashMap arguments;

    @Override
    public int getActionId() {
        return IdResources.action_apk_to_gallery;
    }

    public ApkToGalleryAction(String str) {
        this.arguments = new HashMap();
        // The null check runs before the put, so a constructed instance never starts out without a
        // non-null filename.
        if (str == null) {
            throw new IllegalArgumentException("Argument \"filename\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("filename", str);
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key check lets the Bundle stay empty if the entry was removed from the public map.
        if (this.arguments.containsKey("filename")) {
            bundle.putString("filename", (String) this.arguments.get("filename"));
        }
        return bundle;
    }

    public String getFilename() {
        return (String) this.arguments.get("filename");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ApkToGalleryAction.class != obj.getClass()) {
            return false;
        }
        ApkToGalleryAction actionApkToGallery = (ApkToGalleryAction) obj;
        if (this.arguments.containsKey("filename") != actionApkToGallery.arguments.containsKey("filename")) {
            return false;
        }
        // This comparison handles null on either side, so two instances that both lack a filename
        // are equal.
        if (getFilename() != null ? !getFilename().equals(actionApkToGallery.getFilename()) : actionApkToGallery.getFilename() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode;
        if (getFilename() != null) {
            hashCode = getFilename().hashCode();
        } else {
            hashCode = 0;
        }
        // For filename "a", whose hashCode is 97, the result is (97 + 31) * 31 = 3968 plus the
        // action id; a null filename gives 31 * 31 = 961 plus the id.
        return ((hashCode + 31) * 31) + IdResources.action_apk_to_gallery;
    }

    @Override
    public String toString() {
        return "ActionApkToGallery(actionId=" + IdResources.action_apk_to_gallery + "){filename=" + getFilename() + "}";
    }
}

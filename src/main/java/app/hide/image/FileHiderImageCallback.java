/*
 * Callback interface that hands a FileHiderImageFragment to its implementer.
 */
package app.hide.image;

import com.dorvitra.hidemedia.image.fragment.FileHiderImageFragment;

public interface FileHiderImageCallback {
    void bindFragment(FileHiderImageFragment fragment);
}

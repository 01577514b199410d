/*
 * Callback with one method that receives a FileHiderVideoPreviewFragment to act on.
 */
package app.hilt.fragment;

import com.dorvitra.hidemedia.video.fragment.FileHiderVideoPreviewFragment;

public interface PreviewFragmentCallback {
    void accept(FileHiderVideoPreviewFragment fileHiderVideoPreviewFragment);
}

/*
 * Callback with one method that receives a FileHiderVideoFragment to act on.
 */
package app.hilt.fragment;

import com.dorvitra.hidemedia.video.fragment.FileHiderVideoFragment;

public interface FragmentCallback {
    void accept(FileHiderVideoFragment fileHiderVideoFragment);
}

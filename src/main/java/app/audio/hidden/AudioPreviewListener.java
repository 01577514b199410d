/*
 * Callback that hands over a FileHiderAudioPreviewFragment once it is ready.
 */
package app.audio.hidden;

import com.dorvitra.hidemedia.audio.fragment.FileHiderAudioPreviewFragment;

public interface AudioPreviewListener {
    void onFragmentReady(FileHiderAudioPreviewFragment sampleFragment);
}

/*
 * Callback contract through which an implementer receives a FileHiderAudioFragment via attach.
 */
package app.audio.hidden;

import com.dorvitra.hidemedia.audio.fragment.FileHiderAudioFragment;

public interface AudioFragmentListener {
    void attach(FileHiderAudioFragment fileHiderAudioFragment);
}

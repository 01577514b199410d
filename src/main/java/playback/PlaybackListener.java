package playback;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Ref;
import player.AudioManager;

/** Once a second while the audio player plays, puts its position into the given holder. */
public final class PlaybackListener implements Runnable {
    private final AudioManager controller;
    private final Ref.IntRef position;

    public PlaybackListener(AudioManager controller, Ref.IntRef position) {
        this.controller = controller;
        this.position = position;
    }

    @Override
    public void run() {
        MediaPlayer player = controller.getMediaPlayer();
        if (player != null && controller.handler != null) {
            position.element = player.getCurrentPosition();
            controller.handler.postDelayed(this, 1000);
        }
    }
}

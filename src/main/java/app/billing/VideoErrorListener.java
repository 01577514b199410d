package app.billing;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import engine.app.inapp.BillingListActivityNew;

/**
 * Swaps the video for the placeholder image when playback fails.
 */
public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final BillingListActivityNew activity;

    public VideoErrorListener(BillingListActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        BillingListActivityNew billingListActivityNew = this.activity;
        // Fall back to the still image when the video cannot be played
        VideoView videoView = billingListActivityNew.videoView;
        // GONE gives up the video's layout space, and the placeholder shows in its place.
        videoView.setVisibility(View.GONE);
        ImageView placeholderImage = billingListActivityNew.placeholderImage;
        placeholderImage.setVisibility(View.VISIBLE);
        return true;
    }
}

package app.billing;

import android.media.MediaPlayer;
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
        // 8 is View.GONE, so the video gives up its layout space. 0 (VISIBLE) shows the
        // placeholder in its place.
        videoView.setVisibility(8);
        ImageView placeholderImage = billingListActivityNew.placeholderImage;
        placeholderImage.setVisibility(0);
        return true;
    }
}

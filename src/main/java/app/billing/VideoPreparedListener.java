package app.billing;

import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.VideoView;

import engine.app.inapp.BillingListActivityNew;

/**
 * Runs once the video is ready. It sets the video to loop, shows it, and hides both the
 * placeholder and the loader.
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final BillingListActivityNew activity;

    public VideoPreparedListener(BillingListActivityNew billingListActivityNew) {
        this.activity = billingListActivityNew;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        BillingListActivityNew billingListActivityNew = this.activity;
        mediaPlayer.setLooping(true);
        VideoView videoView = billingListActivityNew.videoView;
        // 0 is View.VISIBLE and 8 is View.GONE.
        videoView.setVisibility(0);
        ImageView placeholderImage = billingListActivityNew.placeholderImage;
        placeholderImage.setVisibility(8);
        ImageView loaderImage = billingListActivityNew.loaderImage;
        loaderImage.setVisibility(8);
    }
}

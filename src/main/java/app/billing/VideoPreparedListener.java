/*
 * When the video is ready, this listener makes it loop and swaps the views of
 * BillingListActivityNew: the video view is shown and the placeholder and loader images are
 * hidden.
 */
package app.billing;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import engine.app.inapp.BillingListActivityNew;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final BillingListActivityNew activity;

    public VideoPreparedListener(BillingListActivityNew billingListActivityNew) {
        this.activity = billingListActivityNew;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        BillingListActivityNew billingListActivityNew = this.activity;
        // Looping makes playback start again from the beginning instead of completing.
        mediaPlayer.setLooping(true);
        VideoView videoView = billingListActivityNew.videoView;
        videoView.setVisibility(View.VISIBLE);
        ImageView placeholderImage = billingListActivityNew.placeholderImage;
        // GONE gives up the image's layout space to the video.
        placeholderImage.setVisibility(View.GONE);
        ImageView loaderImage = billingListActivityNew.loaderImage;
        loaderImage.setVisibility(View.GONE);
    }
}

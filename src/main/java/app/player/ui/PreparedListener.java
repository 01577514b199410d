package app.player.ui;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import app.hide.MediaUtils;

import playback.PlaybackController;
import playback.PlaybackListener;

/**
 * One prepared callback shared by two owners. Kind selects the branch and fixes the real types of
 * target and payload: 0 is adapter and view holder, 1 is controller and duration holder.
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public PreparedListener(PlayerAdapter adapter, PlayerAdapter.ViewHolder viewHolder) {
        this.kind = 0;
        this.target = adapter;
        this.payload = viewHolder;
    }

    public PreparedListener(PlaybackController controller, q8.d_2 durationHolder) {
        this.kind = 1;
        this.target = controller;
        this.payload = durationHolder;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (kind) {
            case 0: {
                PlayerAdapter adapter = (PlayerAdapter) target;
                PlayerAdapter.ViewHolder holder = (PlayerAdapter.ViewHolder) payload;

                h7.a_2.h(adapter, "this$0");
                h7.a_2.h(holder, "$holder");

                // Times are read only once the media is prepared and the video view can report
                // them. They seed both time labels and the seek bar range.
                adapter.currentPosition = holder.videoView.getCurrentPosition();
                adapter.duration = holder.videoView.getDuration();

                holder.totalTimeText.setText(MediaUtils.INSTANCE.formatDuration((long) adapter.duration));
                holder.currentTimeText.setText(MediaUtils.INSTANCE.formatDuration((long) adapter.currentPosition));

                // The seek bar range equals the duration, in the same units as the time labels.
                holder.seekBar.setMax((int) adapter.duration);

                // Handler() binds to the calling thread's looper. The first progress update runs
                // one second after preparation.
                Handler handler = new Handler();
                handler.postDelayed(new ProgressRunnable(adapter, holder, handler), 1000);

                holder.seekBar.setOnSeekBarChangeListener(new SeekBarListener(adapter, holder));
                break;
            }

            case 1: {
                PlaybackController controller = (PlaybackController) target;
                q8.d_2 duration = (q8.d_2) payload;

                h7.a_2.h(controller, "this$0");
                h7.a_2.h(duration, "$currentDuration");

                // The main looper is named explicitly, so the controller's handler posts to the UI
                // thread whichever thread prepares.
                controller.handler = new Handler(Looper.getMainLooper());
                controller.listener = new PlaybackListener(controller, duration);
                break;
            }
        }
    }
}

/*
 * Runs once a MediaPlayer is prepared, in one of two ways. Kind 0 reads the VideoView's position
 * and duration into the adapter, shows them as text, sizes the seek bar, starts a progress
 * runnable after one second and attaches the seek listener. Kind 1 gives an AudioManager a
 * main-looper handler and a PlaybackListener sharing the duration IntRef.
 */
package app.player.ui;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import app.hide.MediaUtils;

import player.AudioManager;
import playback.PlaybackListener;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public PreparedListener(PlayerAdapter adapter, PlayerAdapter.ViewHolder viewHolder) {
        this.kind = 0;
        this.target = adapter;
        this.payload = viewHolder;
    }

    /**
     * The IntRef is passed on to PlaybackListener, which gets a reference to this mutable holder.
     */
    public PreparedListener(AudioManager controller, kotlin.jvm.internal.Ref.IntRef durationHolder) {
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

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");

                adapter.currentPosition = holder.videoView.getCurrentPosition();
                adapter.duration = holder.videoView.getDuration();

                holder.totalTimeText.setText(MediaUtils.INSTANCE.formatDuration((long) adapter.duration));
                holder.currentTimeText.setText(MediaUtils.INSTANCE.formatDuration((long) adapter.currentPosition));

                // The seek bar range equals the duration, so its progress is in the same
                // milliseconds as the VideoView's position.
                holder.seekBar.setMax((int) adapter.duration);

                // Handler() binds to the looper of the thread that delivers onPrepared; the same
                // handler goes to ProgressRunnable.
                Handler handler = new Handler();
                handler.postDelayed(new ProgressRunnable(adapter, holder, handler), 1000);

                holder.seekBar.setOnSeekBarChangeListener(new SeekBarListener(adapter, holder));
                break;
            }

            case 1: {
                AudioManager controller = (AudioManager) target;
                kotlin.jvm.internal.Ref.IntRef duration = (kotlin.jvm.internal.Ref.IntRef) payload;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(duration, "$currentDuration");

                // The main-looper handler is assigned before the PlaybackListener is built,
                // whatever thread calls onPrepared.
                controller.handler = new Handler(Looper.getMainLooper());
                controller.listener = new PlaybackListener(controller, duration);
                break;
            }
        }
    }
}

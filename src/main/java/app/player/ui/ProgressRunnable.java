/*
 * Polls a page's VideoView on the handler it is given, copying the position into the adapter's
 * shared currentPosition, the seek bar and the elapsed-time text, then reposts itself one second
 * later.
 */
package app.player.ui;

import android.os.Handler;

import app.hide.MediaUtils;

/** Moves a page's seek bar and elapsed time along once a second while its video plays. */
public final class ProgressRunnable implements Runnable {
    private final PlayerAdapter adapter;
    private final PlayerAdapter.ViewHolder holder;
    private final Handler handler;

    public ProgressRunnable(PlayerAdapter adapter, PlayerAdapter.ViewHolder holder, Handler handler) {
        this.adapter = adapter;
        this.holder = holder;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Returns without reposting once the page leaves the window, and that is what ends the
        // loop.
        if (!holder.itemView.isAttachedToWindow()) {
            return;
        }
        // While the video is paused it only reposts, so updates resume within a second of playing
        // again.
        if (holder.videoView.isPlaying()) {
            adapter.currentPosition = holder.videoView.getCurrentPosition();
            holder.seekBar.setProgress(adapter.currentPosition);
            holder.currentTimeText.setText(MediaUtils.INSTANCE.formatDuration(adapter.currentPosition));
        }
        handler.postDelayed(this, 1000);
    }
}

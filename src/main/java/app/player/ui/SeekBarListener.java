/*
 * Reacts only to user drags: the setProgress calls from ProgressRunnable arrive with fromUser
 * false and are ignored, so the two never feed each other.
 */
package app.player.ui;

import android.widget.SeekBar;

import app.hide.MediaUtils;

/** Dragging a page's seek bar moves its video to that point. */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final PlayerAdapter adapter;
    private final PlayerAdapter.ViewHolder holder;

    public SeekBarListener(PlayerAdapter adapter, PlayerAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Progress is used directly as milliseconds, so the bar's max has to be the video's
            // length for the seek to land right.
            holder.videoView.seekTo(progress);
            adapter.currentPosition = progress;
            holder.currentTimeText.setText(MediaUtils.INSTANCE.formatDuration(progress));
        }
    }

    /**
     * The start and end of a drag need no handling, since each change already seeks.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

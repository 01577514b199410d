/*
 * Shows the play icon and makes the controls layout visible when a video finishes, and leaves the
 * next step to other code.
 */
package app.player.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import app.resources2.DrawableIds;

public final class PlayCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PlayerAdapter.ViewHolder holder;
    public final PlayerAdapter adapter;

    // Constructor with only 2 arguments
    public PlayCompletionListener(PlayerAdapter.ViewHolder holder, PlayerAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        PlayerAdapter.ViewHolder holder = this.holder;
        PlayerAdapter adapter = this.adapter;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");

        Context context = adapter.context;
        // With no context the button's drawable is cleared instead of set.
        holder.playPauseButton.setImageDrawable(context == null ? null : context.getDrawable(DrawableIds.ic_play));
        holder.controlsLayout.setVisibility(View.VISIBLE);
    }
}

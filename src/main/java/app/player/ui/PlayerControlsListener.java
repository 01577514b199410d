/*
 * Handles the player's control clicks, chosen by kind: 0 is play/pause, 1 toggles loop, 2 toggles
 * shuffle, and any other value sets up the touch area. Loop and shuffle turn each other off, so
 * after a click on either, at most one of the two flags is true. Play/pause also rebuilds the
 * shuffle pool that AutoPlayNextListener shrinks as items finish.
 */
package app.player.ui;

import android.content.Context;
import android.view.View;

import app.resources2.DrawableIds;

import java.util.ArrayList;

import motion.DispatchRunnable;

public final class PlayerControlsListener implements View.OnClickListener {
    /**
     * The two-argument constructor fixes this at 0; the three-argument one takes any value, and
     * any value above 2 reaches the default branch.
     */
    public final int kind;
    public final PlayerAdapter.ViewHolder holder;
    public final PlayerAdapter adapter;

    // Constructor with 2 arguments
    public PlayerControlsListener(PlayerAdapter.ViewHolder holder, PlayerAdapter adapter) {
        this.kind = 0;
        this.holder = holder;
        this.adapter = adapter;
    }

    // Constructor with 3 arguments (with type)
    public PlayerControlsListener(PlayerAdapter adapter, PlayerAdapter.ViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Play/pause button
                PlayerAdapter.ViewHolder holder = this.holder;
                PlayerAdapter adapter = this.adapter;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");

                if (holder.videoView.isPlaying()) {
                    // The state callback fires before the icon changes and before the VideoView is
                    // paused or started.
                    adapter.onPlayStateChanged.invoke(false);
                    Context context = adapter.context;
                    holder.playPauseButton.setImageDrawable(context != null ? context.getDrawable(DrawableIds.ic_play) : null);
                    holder.videoView.pause();
                } else {
                    adapter.onPlayStateChanged.invoke(true);
                    // Each start refills shuffledItems with a fresh copy of all items. Any items
                    // AutoPlayNextListener removed in shuffle mode come back on the next play
                    // press.
                    adapter.shuffledItems = new ArrayList<>(adapter.items);
                    Context context = adapter.context;
                    holder.playPauseButton.setImageDrawable(context != null ? context.getDrawable(DrawableIds.ic_pause) : null);
                    holder.videoView.start();
                }
                break;
            }

            case 1: {
                // Repeat button (loop)
                PlayerAdapter adapter = this.adapter;
                PlayerAdapter.ViewHolder holder = this.holder;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");

                // Clears shuffle first, so turning loop on never leaves both modes active.
                if (adapter.isShuffle) {
                    adapter.isShuffle = false;
                }

                adapter.isLoop = !adapter.isLoop;

                if (adapter.isLoop) {
                    Context context = adapter.context;
                    holder.loopButton.setImageDrawable(context == null ? null : context.getDrawable(DrawableIds.ic_loop_selected));
                    Context context1 = adapter.context;
                    // Shuffle was just cleared, so its icon is reset to unselected along with the
                    // selected loop icon.
                    holder.shuffleButton.setImageDrawable(context1 != null ? context1.getDrawable(DrawableIds.ic_shuffle) : null);
                } else {
                    Context context = adapter.context;
                    holder.loopButton.setImageDrawable(context != null ? context.getDrawable(DrawableIds.ic_loop) : null);
                }
                break;
            }

            case 2: {
                // Shuffle button
                PlayerAdapter adapter = this.adapter;
                PlayerAdapter.ViewHolder holder = this.holder;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");

                // Mirrors the loop branch: loop is cleared before shuffle is toggled.
                if (adapter.isLoop) {
                    adapter.isLoop = false;
                }

                adapter.isShuffle = !adapter.isShuffle;

                if (adapter.isShuffle) {
                    Context context = adapter.context;
                    holder.shuffleButton.setImageDrawable(context == null ? null : context.getDrawable(DrawableIds.ic_shuffle_selected));
                    Context context1 = adapter.context;
                    // Loop was just cleared, so its icon is reset while shuffle shows as selected.
                    holder.loopButton.setImageDrawable(context1 != null ? context1.getDrawable(DrawableIds.ic_loop) : null);
                } else {
                    Context context = adapter.context;
                    holder.shuffleButton.setImageDrawable(context != null ? context.getDrawable(DrawableIds.ic_shuffle) : null);
                }
                break;
            }

            default: {
                // Touch area click
                PlayerAdapter adapter = this.adapter;
                PlayerAdapter.ViewHolder holder = this.holder;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");

                // Each run creates a new DispatchRunnable and posts it on progressHandler after
                // 1000 ms. Later taps on touchArea go to ControlsClickListener, which removes this
                // same runnable from hideHandler and reposts it there.
                DispatchRunnable runnable = new DispatchRunnable(holder, adapter);
                adapter.progressHandler.postDelayed(runnable, 1000);
                PlayerAdapter holderParam = adapter;
                holder.touchArea.setOnClickListener(new ControlsClickListener(holderParam, runnable, holder));
                break;
            }
        }
    }

}

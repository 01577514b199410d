package app.player.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import java.util.List;

import app.resources2.DrawableIds;

import kotlin.jvm.functions.Function1;

import kotlin.random.Random;

/**
 * Decides what follows a finished item. Loop mode replays it, shuffle mode picks a random
 * remaining item, and otherwise playback stops and the play icon is shown.
 */
public final class AutoPlayNextListener implements MediaPlayer.OnCompletionListener {
    public final PlayerAdapter adapter;
    public final PlayerAdapter.ViewHolder holder;
    /**
     * Position of the finished item in adapter.items. In shuffle mode that item is removed from
     * adapter.shuffledItems.
     */
    public final int index;

    public AutoPlayNextListener(PlayerAdapter adapter, PlayerAdapter.ViewHolder holder, int index) {
        this.adapter = adapter;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        PlayerAdapter adapter = this.adapter;
        PlayerAdapter.ViewHolder holder = this.holder;
        int index = this.index;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");

        Log.d("TAG", "onBindViewHolder: 12345678 ");

        // Loop takes priority over shuffle. Restarting the same video view replays the item
        // without touching the lists.
        if (adapter.isLoop) {
            holder.videoView.start();
        } else {
            if (adapter.isShuffle) {
                // Shuffle mode: drop the finished item and pick a random one from the rest
                List<String> shuffledList = adapter.shuffledItems;
                if (shuffledList != null) {
                    shuffledList.remove(adapter.items.get(index));
                }

                List<String> shuffledList1 = adapter.shuffledItems;
                Integer shuffleListSize = null;
                if (shuffledList1 != null) {
                    shuffleListSize = shuffledList1.size();
                }

                kotlin.jvm.internal.Intrinsics.checkNotNull(shuffleListSize);
                int canShuffle;

                // The removal happens before this size check, so a one-item list drops from 1 to 0
                // here and shuffle ends through the stop branch below.
                if (shuffleListSize > 0) {
                    // Select a random position
                    List<String> shuffledList2 = adapter.shuffledItems;
                    Integer randomPosition = null;
                    if (shuffledList2 != null) {
                        int bound = shuffledList2.size();
                        randomPosition = Random.Default.nextInt(bound);
                    }

                    // The chosen item is picked from the shortened shuffledItems list and shown at
                    // its position in adapter.items.
                    if (randomPosition != null) {
                        ((Function1) adapter.onItemSelected).invoke(adapter.items.indexOf(shuffledList2.get(randomPosition)));
                    }
                    canShuffle = 1;
                } else {
                    canShuffle = 0;
                }

                if (canShuffle == 0) {
                    // Nothing left to shuffle: show the play icon and report the stop
                    Context context = adapter.context;
                    holder.playPauseButton.setImageDrawable(context != null ? context.getDrawable(DrawableIds.ic_play) : null);
                    adapter.onPlayStateChanged.invoke(false);
                }
            } else {
                // Loop off, shuffle off
                Context context = adapter.context;
                holder.playPauseButton.setImageDrawable(context != null ? context.getDrawable(DrawableIds.ic_play) : null);
                adapter.onPlayStateChanged.invoke(false);
            }
        }
    }

}

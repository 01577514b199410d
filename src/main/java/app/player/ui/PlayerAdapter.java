/*
 * Binds each path in items to a page holding a VideoView and its controls, and wires each button
 * and the touch area to a listener class in this package that is given the adapter and that page's
 * holder. The adapter's public fields are the state those listeners share across pages: the loop
 * and shuffle flags, the shuffled order, one playback position and duration, the controls'
 * visibility and two main-thread handlers. Single-track mode swaps the completion listener and
 * removes the next, previous, loop and shuffle buttons.
 */
package app.player.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvitra.hidemedia.R;

import java.util.ArrayList;
import java.util.List;

import app.resources2.DrawableIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The video preview's pages: one video each, played in a VideoView with play/pause, next,
 * previous, loop, shuffle and a seek bar. The listeners in this package do the work; the pager
 * moves through onItemSelected and the screen hears play and pause through onPlayStateChanged.
 */
public class PlayerAdapter extends RecyclerView.Adapter<PlayerAdapter.ViewHolder> {
    /**
     * Paths in page order; position n plays items.get(n), and the list's size is the page count.
     */
    public final List<String> items;
    /**
     * Starts as its own ArrayList copy of items, so reordering it leaves items and the page order
     * untouched.
     */
    public List<String> shuffledItems;
    public final Function1<Integer, Unit> onItemSelected;
    public final Function1<Boolean, Unit> onPlayStateChanged;
    public final boolean isSingleTrack;
    public boolean isLoop;
    public boolean isShuffle;
    public boolean controlsVisible = true;
    /**
     * Filled from the parent in onCreateViewHolder, so it stays null until the first page is
     * created; updateCurrentItem checks for that.
     */
    public Context context;
    /**
     * One value for all pages, in milliseconds as VideoView reports them; ProgressRunnable and
     * SeekBarListener both write it.
     */
    public int currentPosition;
    public int duration;
    /**
     * Both handlers are bound to the main looper, so anything posted to them runs on the UI
     * thread, where views may be touched.
     */
    public final Handler hideHandler = new Handler(Looper.getMainLooper());
    public final Handler progressHandler = new Handler(Looper.getMainLooper());

    /**
     * isSingleTrack is final, so the mode is fixed for the adapter's life; switching modes needs a
     * new adapter.
     */
    public PlayerAdapter(List<String> items, Function1<Integer, Unit> onItemSelected,
                         Function1<Boolean, Unit> onPlayStateChanged, boolean isSingleTrack) {
        this.items = items;
        this.shuffledItems = new ArrayList<>(items);
        this.onItemSelected = onItemSelected;
        this.onPlayStateChanged = onPlayStateChanged;
        this.isSingleTrack = isSingleTrack;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the item view itself; passing the
        // parent still lets the layout's own layout params apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_player, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A recycled holder gets a new path and new listeners on every bind, so no listener from
        // its former position keeps acting on it.
        holder.videoView.setVideoPath(items.get(position));
        holder.videoView.setOnPreparedListener(new PreparedListener(this, holder));
        // The bound position is passed by value into AutoPlayNextListener and the
        // ItemClickListeners, so a page has to be rebound if its item moves.
        holder.videoView.setOnCompletionListener(isSingleTrack
                ? new PlayCompletionListener(holder, this)
                : new AutoPlayNextListener(this, holder, position));
        // PlayerControlsListener takes its job from its constructor: the two-argument form, with
        // holder first, is play/pause, and the codes 1, 2 and 3 are loop, shuffle and the touch
        // area.
        holder.playPauseButton.setOnClickListener(new PlayerControlsListener(holder, this));
        holder.loopButton.setOnClickListener(new PlayerControlsListener(this, holder, 1));
        holder.shuffleButton.setOnClickListener(new PlayerControlsListener(this, holder, 2));
        holder.touchArea.setOnClickListener(new PlayerControlsListener(this, holder, 3));
        // ItemClickListener code 0 is next and code 1 is previous.
        holder.nextButton.setOnClickListener(new ItemClickListener(this, position, holder, 0));
        holder.previousButton.setOnClickListener(new ItemClickListener(this, position, holder, 1));
        // GONE, not INVISIBLE, so in single-track mode the four controls take no space in the
        // layout.
        int multiTrack = isSingleTrack ? View.GONE : View.VISIBLE;
        holder.nextButton.setVisibility(multiTrack);
        holder.previousButton.setVisibility(multiTrack);
        holder.loopButton.setVisibility(multiTrack);
        holder.shuffleButton.setVisibility(multiTrack);
    }

    /** The page the user leaves: its video stops and shows the play button again. */
    public void updateCurrentItem(ViewHolder holder) {
        // Pauses rather than stops, so the VideoView keeps its place; with context still null the
        // button image is cleared, and onPlayStateChanged gets false even if the video was already
        // paused.
        holder.videoView.pause();
        holder.playPauseButton.setImageDrawable(context != null ? context.getDrawable(DrawableIds.ic_play) : null);
        onPlayStateChanged.invoke(false);
    }

    @Override
    public int getItemCount() {
        // Counts items, not shuffledItems, so shuffling never changes the number of pages.
        return items.size();
    }

    /** The views of one page (item_video_player). */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final VideoView videoView;
        public final View touchArea;
        public final View controlsLayout;
        public final ImageView playPauseButton;
        public final ImageView nextButton;
        public final ImageView previousButton;
        public final ImageView loopButton;
        public final ImageView shuffleButton;
        public final SeekBar seekBar;
        public final TextView currentTimeText;
        public final TextView totalTimeText;

        public ViewHolder(View view) {
            super(view);
            videoView = view.findViewById(R.id.videoView);
            touchArea = view.findViewById(R.id.overlay);
            controlsLayout = view.findViewById(R.id.playpause_layout);
            playPauseButton = view.findViewById(R.id.play_pause);
            nextButton = view.findViewById(R.id.iv_next);
            previousButton = view.findViewById(R.id.iv_previous);
            loopButton = view.findViewById(R.id.iv_loop);
            shuffleButton = view.findViewById(R.id.iv_shuffle);
            seekBar = view.findViewById(R.id.seekBar);
            currentTimeText = view.findViewById(R.id.tv_current_time);
            totalTimeText = view.findViewById(R.id.tv_total_time);
        }
    }
}

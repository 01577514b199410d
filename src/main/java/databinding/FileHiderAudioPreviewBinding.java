/*
 * Finds the audio preview's controls once: bind passes the inflated view to the private
 * constructor, which casts it to RelativeLayout and looks up each control by its IdResources id.
 * The fields never change after that, so a holder fits only the view it was bound to.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.resources2.IdResources;

/**
 * The views of filehider_audio_preview_fragment, looked up by the audio preview.
 */
public final class FileHiderAudioPreviewBinding {
    public final RelativeLayout root;
    public final LinearLayout llBottom;
    public final LinearLayout llHide;
    public final LinearLayout llUnhide;
    public final RelativeLayout rlShuffleLayout;
    public final RelativeLayout rlLoopLayout;
    public final SeekBar seekBar;
    public final TextView currentTime;
    public final TextView totalTime;
    public final AppCompatImageView playPause;
    public final AppCompatImageView ivNext;
    public final AppCompatImageView ivPrevious;
    public final AppCompatImageView ivLoop;
    public final AppCompatImageView ivShuffle;
    public final RelativeLayout rlDelete;
    public final RelativeLayout rlUnhide;
    public final RelativeLayout rlHide;
    public final RelativeLayout rlShare;

    private FileHiderAudioPreviewBinding(View root) {
        // Any other root type makes bind throw ClassCastException, and an id missing from the
        // layout leaves that field null.
        this.root = (RelativeLayout) root;
        // Each lookup is cast to its field's type, so a view of another class under the same id
        // fails with ClassCastException.
        llBottom = root.findViewById(IdResources.ll_bottom);
        llHide = root.findViewById(IdResources.ll_hide);
        llUnhide = root.findViewById(IdResources.ll_unhide);
        rlShuffleLayout = root.findViewById(IdResources.rl_shuffle_layout);
        rlLoopLayout = root.findViewById(IdResources.rl_loop_layout);
        seekBar = root.findViewById(IdResources.seekBar);
        // Field and id names differ here: currentTime is found by currentDuration, and totalTime
        // by totalDuration.
        currentTime = root.findViewById(IdResources.currentDuration);
        totalTime = root.findViewById(IdResources.totalDuration);
        playPause = root.findViewById(IdResources.play_pause);
        ivNext = root.findViewById(IdResources.iv_next);
        ivPrevious = root.findViewById(IdResources.iv_previous);
        ivLoop = root.findViewById(IdResources.iv_loop);
        ivShuffle = root.findViewById(IdResources.iv_shuffle);
        rlDelete = root.findViewById(IdResources.rl_delete);
        rlUnhide = root.findViewById(IdResources.rl_unhide);
        rlHide = root.findViewById(IdResources.rl_hide);
        rlShare = root.findViewById(IdResources.rl_share);
    }

    public static FileHiderAudioPreviewBinding bind(View view) {
        // Nothing is cached, so each call makes a new holder and repeats every lookup.
        return new FileHiderAudioPreviewBinding(view);
    }

    public RelativeLayout getRoot() {
        return root;
    }
}

/*
 * Keeps the audio list screen's views as final fields, all filled once by the public constructor.
 * The constructor takes the views already found and does no lookup or check of its own, and
 * getRoot returns the outer RelativeLayout.
 */
package databinding;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.View;

/**
 * The views of fragment_filehideraudio, looked up by the screen that inflates it.
 */
public final class FileHiderAudioBinding {
    public final RelativeLayout root;
    public final FloatingActionButton addIconAudio;
    public final RelativeLayout btUnhide;
    public final AppCompatCheckBox cbSelectAll;
    public final TextView centerDiv;
    public final AppCompatImageView ivDotArrow;
    public final LinearLayout noFilesText;
    public final RelativeLayout rlBottomLayout;
    public final RecyclerView rvAudio;
    public final View topView;
    public final TextView tvSelectallText;
    /**
     * Stored as given and not read anywhere in this class.
     */
    public final int state;

    /**
     * Arguments are matched by position. root, btUnhide and rlBottomLayout are all RelativeLayout,
     * and centerDiv and tvSelectallText are both TextView, so swapping two of them still compiles
     * but binds the wrong views.
     */
    public FileHiderAudioBinding(
            RelativeLayout root,
            FloatingActionButton addIconAudio,
            RelativeLayout btUnhide,
            AppCompatCheckBox cbSelectAll,
            TextView centerDiv,
            AppCompatImageView ivDotArrow,
            LinearLayout noFilesText,
            RelativeLayout rlBottomLayout,
            RecyclerView rvAudio,
            View topView,
            TextView tvSelectallText,
            int state) {
        this.root = root;
        this.addIconAudio = addIconAudio;
        this.btUnhide = btUnhide;
        this.cbSelectAll = cbSelectAll;
        this.centerDiv = centerDiv;
        this.ivDotArrow = ivDotArrow;
        this.noFilesText = noFilesText;
        this.rlBottomLayout = rlBottomLayout;
        this.rvAudio = rvAudio;
        this.topView = topView;
        this.tvSelectallText = tvSelectallText;
        this.state = state;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}

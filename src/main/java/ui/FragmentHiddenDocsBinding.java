/*
 * Holds the views of one inflated layout plus an int state, all set once by the constructor and
 * never changed. The screen that inflates the layout looks each view up and passes it in.
 */
package ui;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of fragment_filehiderapk, looked up by the screen that inflates it.
 */
public final class FragmentHiddenDocsBinding {
    public final RelativeLayout root;
    public final FloatingActionButton addIconApk;
    public final RelativeLayout btUnhide;
    public final AppCompatCheckBox cbSelectAll;
    public final TextView centerDiv;
    public final AppCompatImageView ivDotArrow;
    public final LinearLayout noFilesText;
    public final RelativeLayout rlBottomLayout;
    public final RecyclerView rvApk;
    public final TextView tvSelectallText;
    /**
     * Stored as passed; nothing in this class reads it.
     */
    public final int state;

    /**
     * Does no lookup or null check itself, so a view the caller could not find stays null here.
     */
    public FragmentHiddenDocsBinding(
            RelativeLayout root,
            FloatingActionButton addIconApk,
            RelativeLayout btUnhide,
            AppCompatCheckBox cbSelectAll,
            TextView centerDiv,
            AppCompatImageView ivDotArrow,
            LinearLayout noFilesText,
            RelativeLayout rlBottomLayout,
            RecyclerView rvApk,
            TextView tvSelectallText,
            int state) {
        this.root = root;
        this.addIconApk = addIconApk;
        this.btUnhide = btUnhide;
        this.cbSelectAll = cbSelectAll;
        this.centerDiv = centerDiv;
        this.ivDotArrow = ivDotArrow;
        this.noFilesText = noFilesText;
        this.rlBottomLayout = rlBottomLayout;
        this.rvApk = rvApk;
        this.tvSelectallText = tvSelectallText;
        this.state = state;
    }

    /**
     * The same object as the public root field; a screen uses it as the view it shows.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}

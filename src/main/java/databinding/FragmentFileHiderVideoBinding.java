/*
 * Binds a video list screen's views. bind passes the inflated view to a private constructor, which
 * casts it to RelativeLayout and finds the rest by id, so bind is the only way to build one.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.resources2.IdResources;

/**
 * The views of fragment_filehidervideo, looked up by the screen that inflates it.
 */
public final class FragmentFileHiderVideoBinding {
    public final RelativeLayout root;
    public final FloatingActionButton addIconVideo;
    public final RelativeLayout btUnhide;
    public final AppCompatCheckBox cbSelectAll;
    public final AppCompatImageView ivGalleyNofileIcon;
    public final RelativeLayout rlBottomLayout;
    public final TextView tvSelectallText;

    /**
     * The cast throws ClassCastException when the layout's root is not a RelativeLayout.
     * findViewById returns null for an id the layout lacks, and that field then stays null.
     */
    private FragmentFileHiderVideoBinding(View root) {
        this.root = (RelativeLayout) root;
        this.addIconVideo = root.findViewById(IdResources.add_icon_video);
        this.btUnhide = root.findViewById(IdResources.bt_unhide);
        this.cbSelectAll = root.findViewById(IdResources.cb_select_all);
        this.ivGalleyNofileIcon = root.findViewById(IdResources.iv_galley_nofile_icon);
        this.rlBottomLayout = root.findViewById(IdResources.rl_bottom_layout);
        this.tvSelectallText = root.findViewById(IdResources.tv_selectallText);
    }

    /**
     * Each call walks the view tree again and returns a new instance.
     */
    public static FragmentFileHiderVideoBinding bind(View view) {
        return new FragmentFileHiderVideoBinding(view);
    }

    public RelativeLayout getRoot() {
        return root;
    }
}

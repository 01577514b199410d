/*
 * Binds the picker screen's views. bind hands the view to a private constructor, which casts it to
 * RelativeLayout and finds four views by id.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import app.resources2.IdResources;

/**
 * The views of fragment_gallerypicker, looked up by the picker screen.
 */
public final class FragmentGallerypickerBinding {
    public final RelativeLayout root;
    public final AppCompatCheckBox cbSelectAll;
    public final TextView tvSelectallText;
    public final RelativeLayout rlBottomLayout;
    public final AppCompatImageView ivGalleyNofileIcon;

    /**
     * An id the layout lacks leaves its field null, and a root that is not a RelativeLayout throws
     * ClassCastException on the cast.
     */
    private FragmentGallerypickerBinding(View root) {
        this.root = (RelativeLayout) root;
        cbSelectAll = root.findViewById(IdResources.cb_select_all);
        tvSelectallText = root.findViewById(IdResources.tv_selectallText);
        rlBottomLayout = root.findViewById(IdResources.rl_bottom_layout);
        ivGalleyNofileIcon = root.findViewById(IdResources.iv_galley_nofile_icon);
    }

    public static FragmentGallerypickerBinding bind(View view) {
        return new FragmentGallerypickerBinding(view);
    }

    public RelativeLayout getRoot() {
        return root;
    }
}

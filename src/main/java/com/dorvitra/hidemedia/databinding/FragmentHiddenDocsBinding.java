/*
 * Wraps a document page that is already inflated: bind passes the view to the private constructor,
 * which casts it to RelativeLayout and looks up each control once by id.
 */
package com.dorvitra.hidemedia.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import com.dorvitra.hidemedia.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The views of fragment_filehiderdocextension (one page of the hidden documents), looked up by
 * the page that inflates it.
 */
public final class FragmentHiddenDocsBinding {
    public final RelativeLayout root;
    public final FloatingActionButton addIconDoc;
    public final RelativeLayout btUnhide;
    public final AppCompatCheckBox cbSelectAll;
    public final AppCompatImageView ivDotArrow;
    public final RelativeLayout rlBottomLayout;
    public final TextView tvSelectallText;

    private FragmentHiddenDocsBinding(View root) {
        // A root of any other type makes bind throw ClassCastException, and an id not in the
        // layout leaves its field null.
        this.root = (RelativeLayout) root;
        this.addIconDoc = root.findViewById(R.id.add_icon_doc);
        this.btUnhide = root.findViewById(R.id.bt_unhide);
        this.cbSelectAll = root.findViewById(R.id.cb_select_all);
        this.ivDotArrow = root.findViewById(R.id.iv_dot_arrow);
        this.rlBottomLayout = root.findViewById(R.id.rl_bottom_layout);
        this.tvSelectallText = root.findViewById(R.id.tv_selectallText);
    }

    public static FragmentHiddenDocsBinding bind(View view) {
        // Nothing is cached, so each call repeats the lookups and returns a new holder.
        return new FragmentHiddenDocsBinding(view);
    }

    public RelativeLayout getRoot() {
        return root;
    }
}

/*
 * Wraps an already inflated view and looks up four child views by id from IdResources, keeping the
 * root cast to RelativeLayout. bind inflates nothing, so the caller must pass a view whose root is
 * a RelativeLayout or the cast throws ClassCastException; an id not found leaves its field null.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.resources2.IdResources;

/**
 * The views of fragment_gallerydocextension (one page of the document picker).
 */
public final class GalleryDocExtensionBinding {
    public final RelativeLayout root;
    public final AppCompatCheckBox cbSelectAll;
    public final TextView tvSelectallText;
    public final RelativeLayout rlTopHide;
    public final RelativeLayout bottomLayout;

    private GalleryDocExtensionBinding(View root) {
        this.root = (RelativeLayout) root;
        cbSelectAll = root.findViewById(IdResources.cb_select_all);
        tvSelectallText = root.findViewById(IdResources.tv_selectallText);
        // rlTopHide is read from the bt_hide id, not an id named after the field.
        rlTopHide = root.findViewById(IdResources.bt_hide);
        bottomLayout = root.findViewById(IdResources.rl_bottom_layout);
    }

    public static GalleryDocExtensionBinding bind(View view) {
        return new GalleryDocExtensionBinding(view);
    }

    public RelativeLayout getRoot() {
        return root;
    }
}

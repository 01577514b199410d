/*
 * Gives a preview screen its views as typed fields. bind does every lookup in one pass from the
 * inflated view, while the public constructor takes views a caller has already found. Instances
 * share no state.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * The views of filehider_image_preview_fragment, looked up by the screen that inflates it.
 */
public final class FileHiderImagePreviewBinding {
    public final RelativeLayout root;
    public final LinearLayout llBottom;
    public final LinearLayout llHide;
    public final LinearLayout llUnhide;
    public final RelativeLayout rlDelete;
    public final RelativeLayout rlHide;
    public final RelativeLayout rlShare;
    public final RelativeLayout rlUnhide;

    /**
     * Stores each argument as given, with no null check, so any field may be null.
     */
    public FileHiderImagePreviewBinding(
            RelativeLayout root,
            LinearLayout llBottom,
            LinearLayout llHide,
            LinearLayout llUnhide,
            RelativeLayout rlDelete,
            RelativeLayout rlHide,
            RelativeLayout rlShare,
            RelativeLayout rlUnhide) {
        this.root = root;
        this.llBottom = llBottom;
        this.llHide = llHide;
        this.llUnhide = llUnhide;
        this.rlDelete = rlDelete;
        this.rlHide = rlHide;
        this.rlShare = rlShare;
        this.rlUnhide = rlUnhide;
    }

    /**
     * Casts the passed view itself to RelativeLayout, which throws ClassCastException when the
     * layout's root is another type. Each other field comes from findViewById on that view and is
     * null when the layout lacks the id.
     */
    public static FileHiderImagePreviewBinding bind(View view) {
        return new FileHiderImagePreviewBinding((RelativeLayout) view,
                view.findViewById(app.resources2.IdResources.ll_bottom), view.findViewById(app.resources2.IdResources.ll_hide),
                view.findViewById(app.resources2.IdResources.ll_unhide), view.findViewById(app.resources2.IdResources.rl_delete),
                view.findViewById(app.resources2.IdResources.rl_hide), view.findViewById(app.resources2.IdResources.rl_share),
                view.findViewById(app.resources2.IdResources.rl_unhide));
    }

    public RelativeLayout getRoot() {
        return root;
    }
}

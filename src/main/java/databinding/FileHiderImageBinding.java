/*
 * Keeps the image list screen's views as final fields set once by the public constructor. The
 * constructor receives the views already found and checks none of them, and getRoot returns the
 * outer RelativeLayout.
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
 * The views of fragment_filehiderimage, looked up by the screen that inflates it.
 */
public final class FileHiderImageBinding {
    public final RelativeLayout root;
    public final FloatingActionButton addIcon;
    public final RelativeLayout btUnhide;
    public final AppCompatCheckBox cbSelectAll;
    public final RelativeLayout rlMain;
    public final AppCompatImageView ivDotArrow;
    public final LinearLayout noFilesText;
    public final RelativeLayout rlBottomLayout;
    public final RecyclerView rvImage;
    public final View topView;
    public final TextView tvSelectallText;

    /**
     * Arguments are matched by position, and root, btUnhide, rlMain and rlBottomLayout are all
     * RelativeLayout, so swapping two of them compiles but binds the wrong views; a null argument
     * is stored as null.
     */
    public FileHiderImageBinding(
            RelativeLayout root,
            FloatingActionButton addIcon,
            RelativeLayout btUnhide,
            AppCompatCheckBox cbSelectAll,
            RelativeLayout rlMain,
            AppCompatImageView ivDotArrow,
            LinearLayout noFilesText,
            RelativeLayout rlBottomLayout,
            RecyclerView rvImage,
            View topView,
            TextView tvSelectallText) {
        this.root = root;
        this.addIcon = addIcon;
        this.btUnhide = btUnhide;
        this.cbSelectAll = cbSelectAll;
        this.rlMain = rlMain;
        this.ivDotArrow = ivDotArrow;
        this.noFilesText = noFilesText;
        this.rlBottomLayout = rlBottomLayout;
        this.rvImage = rvImage;
        this.topView = topView;
        this.tvSelectallText = tvSelectallText;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}

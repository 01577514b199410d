/*
 * Gives the video preview screen typed access to its views. The caller finds each view, including
 * the ViewPager2, and the constructor only stores it, with no checks.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The views of video_preview_fragment, looked up by the screen that inflates it.
 */
public final class VideoPreviewBinding {
    public final RelativeLayout root;
    public final LinearLayout bannerAds;
    public final LinearLayout llBottom;
    public final LinearLayout llHide;
    public final LinearLayout llUnhide;
    public final RelativeLayout rlDelete;
    public final RelativeLayout rlHide;
    public final RelativeLayout rlUnhide;
    public final RelativeLayout rlVideoShare;
    public final View topView;
    /**
     * The ViewPager2's adapter and page-change handling are set up by the screen; nothing here
     * touches it.
     */
    public final ViewPager2 vpVideoPreview;

    /**
     * Takes eleven positional arguments. The four LinearLayouts after root and the four
     * RelativeLayouts after llUnhide share their types, so swapping any two within a group still
     * compiles.
     */
    public VideoPreviewBinding(
            RelativeLayout root,
            LinearLayout bannerAds,
            LinearLayout llBottom,
            LinearLayout llHide,
            LinearLayout llUnhide,
            RelativeLayout rlDelete,
            RelativeLayout rlHide,
            RelativeLayout rlUnhide,
            RelativeLayout rlVideoShare,
            View topView,
            ViewPager2 vpVideoPreview) {
        this.root = root;
        this.bannerAds = bannerAds;
        this.llBottom = llBottom;
        this.llHide = llHide;
        this.llUnhide = llUnhide;
        this.rlDelete = rlDelete;
        this.rlHide = rlHide;
        this.rlUnhide = rlUnhide;
        this.rlVideoShare = rlVideoShare;
        this.topView = topView;
        this.vpVideoPreview = vpVideoPreview;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}

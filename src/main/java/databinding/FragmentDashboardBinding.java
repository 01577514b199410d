/*
 * Gives a dashboard screen typed access to its views. The caller finds every view and passes it to
 * the one constructor, which only stores it. There is no bind method here, so all lookups and
 * casts happen in the caller.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import android.widget.LinearLayout;
import com.airbnb.lottie.LottieAnimationView;
import androidx.recyclerview.widget.RecyclerView;
import com.kingfisher.easyviewindicator.RecyclerViewIndicator;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.View;

/**
 * The views of fragment_dashboard, looked up by the screen that inflates it.
 */
public final class FragmentDashboardBinding {
    public final RelativeLayout root;
    /**
     * A page indicator from the easyviewindicator library; nothing here attaches it to any
     * RecyclerView, so the caller must do that.
     */
    public final RecyclerViewIndicator circleIndicator;
    public final View divider;
    public final AppCompatImageView ivMore;
    public final LinearLayout llApk;
    public final LinearLayout llAudio;
    public final LinearLayout llDoc;
    public final LinearLayout llHideNewItems;
    public final LinearLayout llMore;
    public final LinearLayout llPhoto;
    public final LinearLayout llVideo;
    public final RelativeLayout rlAdditional;
    public final RelativeLayout rlApks;
    public final RelativeLayout rlAudios;
    public final RelativeLayout rlDocs;
    public final RelativeLayout rlImages;
    /**
     * Typed as LinearLayout despite the rl prefix of its name, so code that treats it as a
     * RelativeLayout will not compile.
     */
    public final LinearLayout rlMoreApps;
    public final RelativeLayout rlStorageInfo;
    public final RelativeLayout rlVideos;
    public final RecyclerView rvDash;
    /**
     * A Lottie animation view; starting, stopping and choosing its animation are left to the
     * screen.
     */
    public final LottieAnimationView trymoreAnim;
    public final TextView tvMore;
    public final TextView tvTotalApks;
    public final TextView tvTotalAudios;
    public final TextView tvTotalDocs;
    public final TextView tvTotalPhotos;
    public final TextView tvTotalVideos;
    public final TextView txtTryMore;
    /**
     * Plain View fields, so only View methods such as setVisibility can be called on them without
     * a cast.
     */
    public final View v1Center;
    public final View v2Center;
    public final View v3Center;

    /**
     * Arguments are positional and follow the field order. Many of them share a type, such as the
     * LinearLayouts, RelativeLayouts and TextViews, so swapping two in a call still compiles and
     * silently puts the wrong view in a field.
     */
    public FragmentDashboardBinding(
            RelativeLayout root,
            RecyclerViewIndicator circleIndicator,
            View divider,
            AppCompatImageView ivMore,
            LinearLayout llApk,
            LinearLayout llAudio,
            LinearLayout llDoc,
            LinearLayout llHideNewItems,
            LinearLayout llMore,
            LinearLayout llPhoto,
            LinearLayout llVideo,
            RelativeLayout rlAdditional,
            RelativeLayout rlApks,
            RelativeLayout rlAudios,
            RelativeLayout rlDocs,
            RelativeLayout rlImages,
            LinearLayout rlMoreApps,
            RelativeLayout rlStorageInfo,
            RelativeLayout rlVideos,
            RecyclerView rvDash,
            LottieAnimationView trymoreAnim,
            TextView tvMore,
            TextView tvTotalApks,
            TextView tvTotalAudios,
            TextView tvTotalDocs,
            TextView tvTotalPhotos,
            TextView tvTotalVideos,
            TextView txtTryMore,
            View v1Center,
            View v2Center,
            View v3Center) {
        // No argument is checked, so a null passed in stays null in its field.
        this.root = root;
        this.circleIndicator = circleIndicator;
        this.divider = divider;
        this.ivMore = ivMore;
        this.llApk = llApk;
        this.llAudio = llAudio;
        this.llDoc = llDoc;
        this.llHideNewItems = llHideNewItems;
        this.llMore = llMore;
        this.llPhoto = llPhoto;
        this.llVideo = llVideo;
        this.rlAdditional = rlAdditional;
        this.rlApks = rlApks;
        this.rlAudios = rlAudios;
        this.rlDocs = rlDocs;
        this.rlImages = rlImages;
        this.rlMoreApps = rlMoreApps;
        this.rlStorageInfo = rlStorageInfo;
        this.rlVideos = rlVideos;
        this.rvDash = rvDash;
        this.trymoreAnim = trymoreAnim;
        this.tvMore = tvMore;
        this.tvTotalApks = tvTotalApks;
        this.tvTotalAudios = tvTotalAudios;
        this.tvTotalDocs = tvTotalDocs;
        this.tvTotalPhotos = tvTotalPhotos;
        this.tvTotalVideos = tvTotalVideos;
        this.txtTryMore = txtTryMore;
        this.v1Center = v1Center;
        this.v2Center = v2Center;
        this.v3Center = v3Center;
    }

    /**
     * Returns the same root object given to the constructor; it is not looked up again.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}

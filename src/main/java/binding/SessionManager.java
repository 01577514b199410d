/*
 * Holds six views the caller has already found. Unlike GalleryDocExtensionBinding it looks nothing
 * up itself, so every field is exactly what the constructor was given, nulls included.
 */
package binding;

import androidx.appcompat.widget.AppCompatImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * The views of fragment_filehidden_prompt, looked up by the screen that inflates it.
 */
public final class SessionManager {
    public final RelativeLayout root;
    public final LinearLayout bannerRectAds;
    public final RelativeLayout btHide;
    public final AppCompatImageView ivGalleyNofileIcon;
    public final LinearLayout noFilesText;
    public final RelativeLayout rlBottomLayout;

    public SessionManager(
            RelativeLayout root,
            LinearLayout bannerRectAds,
            RelativeLayout btHide,
            AppCompatImageView ivGalleyNofileIcon,
            LinearLayout noFilesText,
            RelativeLayout rlBottomLayout) {
        this.root = root;
        this.bannerRectAds = bannerRectAds;
        this.btHide = btHide;
        this.ivGalleyNofileIcon = ivGalleyNofileIcon;
        this.noFilesText = noFilesText;
        this.rlBottomLayout = rlBottomLayout;
    }

    /**
     * Returns the same RelativeLayout that was passed as root, matching the getRoot accessor of
     * GalleryDocExtensionBinding.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}

/*
 * Holds a language screen's views. The caller looks each one up and passes it to the constructor,
 * which stores it without any check.
 */
package databinding;

import com.google.android.material.appbar.AppBarLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.Toolbar;

/**
 * The views of fragment_language, looked up by the screen that inflates it.
 */
public final class LanguageBinding {
    public final RelativeLayout root;
    public final LinearLayout adsbanner;
    public final LinearLayout adsholder;
    public final AppBarLayout appBar;
    public final RelativeLayout changeLang;
    public final RecyclerView rvLang;
    public final Toolbar toolbar;

    /**
     * Arguments are positional. adsbanner and adsholder are both LinearLayout, so swapping them
     * still compiles and gives each field the other view.
     */
    public LanguageBinding(
            RelativeLayout root,
            LinearLayout adsbanner,
            LinearLayout adsholder,
            AppBarLayout appBar,
            RelativeLayout changeLang,
            RecyclerView rvLang,
            Toolbar toolbar) {
        this.root = root;
        this.adsbanner = adsbanner;
        this.adsholder = adsholder;
        this.appBar = appBar;
        this.changeLang = changeLang;
        this.rvLang = rvLang;
        this.toolbar = toolbar;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}

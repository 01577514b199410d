/*
 * Builds the main screen's view holders in one step. inflate inflates activity_main, finds each
 * needed view by id from the drawer root, and nests the results as ActivityMainBinding,
 * AppBarMainBinding and ContentMainBinding. Only inflate can create the outer holder, and it
 * builds the nested holders there too, so every field is set at construction and never changes.
 */
package com.dorvitra.hidemedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dorvitra.hidemedia.R;

/**
 * The views of activity_main: the drawer, its app bar (app_bar_main) and the content under the
 * bar (content_main) with the toolbar, its select-all and more-options controls and the banner
 * holder.
 */
public final class ActivityMainBinding {
    private final DrawerLayout rootView;
    public final AppBarMainBinding appBarMain;

    private ActivityMainBinding(DrawerLayout rootView, AppBarMainBinding appBarMain) {
        this.rootView = rootView;
        this.appBarMain = appBarMain;
    }

    public DrawerLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller still has to put getRoot() on
        // screen, for example with setContentView.
        DrawerLayout root = (DrawerLayout) inflater.inflate(R.layout.activity_main, null, false);
        View content = root.findViewById(R.id.content_main);
        // The toolbar and the other content views are searched from the whole drawer tree, not
        // from content, so the first view with each id wins. A missing id gives null, and a view
        // of another type fails here with ClassCastException.
        ContentMainBinding contentMain = new ContentMainBinding(content,
                root.findViewById(R.id.toolbar), root.findViewById(R.id.rlSelectAll),
                root.findViewById(R.id.menuMoreOption), root.findViewById(R.id.adsbanner));
        return new ActivityMainBinding(root,
                new AppBarMainBinding(root.findViewById(R.id.coordinator), contentMain));
    }

    /** app_bar_main. */
    public static final class AppBarMainBinding {
        public final CoordinatorLayout coordinatorLayout;
        public final ContentMainBinding contentMain;

        AppBarMainBinding(CoordinatorLayout coordinatorLayout, ContentMainBinding contentMain) {
            this.coordinatorLayout = coordinatorLayout;
            this.contentMain = contentMain;
        }
    }

    /** content_main. */
    public static final class ContentMainBinding {
        public final View root;
        public final Toolbar toolbar;
        public final View rlSelectAll;
        public final View menuMoreOption;
        public final LinearLayout adsbanner;

        ContentMainBinding(View root, Toolbar toolbar, View rlSelectAll, View menuMoreOption,
                           LinearLayout adsbanner) {
            this.root = root;
            this.toolbar = toolbar;
            this.rlSelectAll = rlSelectAll;
            this.menuMoreOption = menuMoreOption;
            this.adsbanner = adsbanner;
        }
    }
}

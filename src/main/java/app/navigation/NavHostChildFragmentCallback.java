/*
 * Watches child fragments as they attach to a FragmentManager. When a child's tag is in the
 * DialogNavigator's pendingTags set, it removes that tag and passes the navigator's observer to
 * the child's Lifecycle.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import java.util.Set;

import ads.AdsHelper;
import types.MutableListUtils;

public final class NavHostChildFragmentCallback implements FragmentOnAttachListener {

    public final DialogNavigator navigator;

    public NavHostChildFragmentCallback(DialogNavigator host) {
        this.navigator = host;
    }

    @Override
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment childFragment) {
        DialogNavigator navigator = this.navigator;
        AdsHelper.checkParameterNotNull(navigator, "this$0");
        AdsHelper.checkParameterNotNull(childFragment, "childFragment");
        Set<String> set = navigator.pendingTags;
        // Only fragments whose tag was still pending get the lifecycle observer
        if (MutableListUtils.asMutableCollection(set).remove(childFragment.getTag())) {
            childFragment.getLifecycle().a(navigator.observer);
        }
    }
}

/*
 * Returns the host activity's default view-model factory instead of the fragment's own, and
 * requireActivity throws if the fragment is not attached.
 */
package hidemedia.apk.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class FragmentViewModelFactories {
    public static ViewModelProvider.Factory requireViewModelFactory(Fragment fragment, String message) {
        ViewModelProvider.Factory requireViewModelFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        return requireViewModelFactory;
    }
}

/*
 * Returns the host activity's view-model store, so view models obtained with it are shared with
 * the activity.
 */
package hidemedia.apk.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

public final class FragmentViewModelStores {
    public static ViewModelStore requireViewModelStore(Fragment fragment, String message) {
        ViewModelStore requireViewModelStore = fragment.requireActivity().getViewModelStore();
        return requireViewModelStore;
    }
}

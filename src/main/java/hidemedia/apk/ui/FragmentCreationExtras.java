/*
 * Returns the default view-model creation extras of the fragment's host activity, and
 * requireActivity throws if the fragment is not attached.
 */
package hidemedia.apk.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class FragmentCreationExtras {
    public static CreationExtras requireCreationExtras(Fragment fragment, String message) {
        CreationExtras requireCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
        return requireCreationExtras;
    }
}

/*
 * Carries a DuplicatePhotoFragment. ActionClickListener's kind-0 branch casts its listener to this
 * type to reach that fragment and start its DeleteDuplicatesTask.
 */
package app.listeners;

import app.ui.PromptFragment;

/**
 * Permission prompt Ok button callback
 */
public class PermissionCallback implements PromptFragment.PromptOkListener {
    public final DuplicatePhotoFragment fragment;

    public PermissionCallback(DuplicatePhotoFragment duplicatePhotoFragment) {
        this.fragment = duplicatePhotoFragment;
    }
}

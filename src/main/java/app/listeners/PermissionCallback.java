package app.listeners;

/**
 * Permission prompt Ok button callback
 */
public class PermissionCallback implements BaseFragment.PromptOkListener {
    /**
     * ActionClickListener kind 0 starts a ScanTask on this fragment.
     */
    public final DuplicatePhotoFragment fragment;

    public PermissionCallback(DuplicatePhotoFragment duplicatePhotoFragment) {
        this.fragment = duplicatePhotoFragment;
    }
}

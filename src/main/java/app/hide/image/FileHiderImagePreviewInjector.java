package app.hide.image;

import com.dorvitra.hidemedia.image.fragment.FileHiderImagePreviewFragment;

/**
 * Injects dependencies into the image preview fragment.
 */
public interface FileHiderImagePreviewInjector {
    /**
     * Called at most once per fragment, from the base class's inject(), which is guarded by its
     * injected flag.
     */
    void injectFragment(FileHiderImagePreviewFragment fragment);
}

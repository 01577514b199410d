package gallerystate;

import java.util.ArrayList;
import java.util.List;

import app.gallery.DuplicateFinderTask;

/** The images the duplicate gallery pages through, and the one it opens on. */
public final class GallerySession {
    private static final GallerySession INSTANCE = new GallerySession();

    public List<DuplicateFinderTask.ImageItem> items = new ArrayList<>();
    public int currentIndex;

    private GallerySession() {
    }

    public static GallerySession getInstance() {
        return INSTANCE;
    }
}

package app.duplicates;

import android.view.LayoutInflater;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.gallery.DuplicateFinderTask;
import app.gallery.GridItemHolder;
import app.gallery.SectionHolder;
import app.gallery.TextHolder;
import app.hide.MediaUtils;
import app.listeners.DuplicatePhotoFragment;
import app.sections.SectionAdapter;
import app.util2.DisplayUtils;

/**
 * The duplicate groups of a scan, each shown as a header, its photos and a footer. Ticking a photo
 * marks it for deletion; the counts of marked photos and bytes follow each change.
 */
public class DuplicateAdapter extends SectionAdapter<SectionHolder, GridItemHolder, TextHolder> {
    public final DuplicatePhotoFragment host;
    /** One list of groups; the section code reads it as groups, the scan adds to items. */
    public final List<DuplicateFinderTask.DuplicateGroup> groups = new ArrayList<>();
    public final List<DuplicateFinderTask.DuplicateGroup> items = groups;
    public final List<DuplicateFinderTask.DuplicateGroup> sections = groups;
    public final int thumbnailConfig;
    /** When set, a photo counts as marked unless it is flagged to keep. */
    public boolean invertChecks;
    public int selectedCount;
    public long selectedSize;
    public int totalCount;

    public DuplicateAdapter(DuplicatePhotoFragment host) {
        this.host = host;
        this.thumbnailConfig = DisplayUtils.getScreenWidth(host.requireContext()) / 3;
    }

    public LayoutInflater getInflater() {
        return LayoutInflater.from(host.requireContext());
    }

    /** Recounts the photos and the marked photos and bytes over all groups. */
    public void updateCounts() {
        selectedCount = 0;
        selectedSize = 0;
        totalCount = 0;
        for (DuplicateFinderTask.DuplicateGroup group : groups) {
            for (DuplicateFinderTask.ImageItem item : group.items) {
                totalCount++;
                if (invertChecks ? !item.flagged : item.selected) {
                    selectedCount++;
                    selectedSize += item.size;
                }
            }
        }
    }

    /** Deletes the group's marked photos; a group left with fewer than two photos goes away. */
    public void deleteSelected(DuplicateFinderTask.DuplicateGroup group) {
        Iterator<DuplicateFinderTask.ImageItem> iterator = group.items.iterator();
        while (iterator.hasNext()) {
            DuplicateFinderTask.ImageItem item = iterator.next();
            if (invertChecks ? !item.flagged : item.selected) {
                MediaUtils.INSTANCE.deleteFileFromMediaStore(host.requireContext().getContentResolver(), new File(item.path));
                iterator.remove();
            }
        }
        if (group.items.size() < 2) {
            groups.remove(group);
        }
        rebuildItemMap();
        updateCounts();
    }
}

/*
 * Holds the photo's group and position, fixed when the listener is made, and looks the photo up
 * again on each click.
 */
package app.duplicates;

import android.view.View;

import app.gallery.DuplicateFinderTask;

/** A photo's tick box: marks or unmarks the photo and recounts. */
public final class CheckClickListener implements View.OnClickListener {
    private final DuplicateAdapter adapter;
    private final int section;
    private final int item;

    public CheckClickListener(DuplicateAdapter adapter, int section, int item) {
        this.adapter = adapter;
        this.section = section;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        DuplicateFinderTask.ImageItem image = adapter.groups.get(section).items.get(item);
        // In inverted mode a tap toggles the keep flag instead of the mark, so ticking a marked
        // photo unmarks it.
        if (adapter.invertChecks) {
            image.flagged = !image.flagged;
        } else {
            image.selected = !image.selected;
        }
        // Only the counts are refreshed here; any redraw is left to the adapter's callers.
        adapter.updateCounts();
    }
}

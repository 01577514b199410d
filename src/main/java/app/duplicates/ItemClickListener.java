/*
 * Puts the tapped group and index into the shared GallerySession before starting the gallery,
 * which then shows that group.
 */
package app.duplicates;

import android.content.Intent;
import android.view.View;

import com.dorvitra.hidemedia.duplicatephoto.gallery.GalleryActivity;

import gallerystate.GallerySession;

/** A photo tap: opens the full-screen gallery on its group, at that photo. */
public final class ItemClickListener implements View.OnClickListener {
    private final DuplicateAdapter adapter;
    private final int item;
    private final int section;

    public ItemClickListener(DuplicateAdapter adapter, int item, int section) {
        this.adapter = adapter;
        this.item = item;
        this.section = section;
    }

    @Override
    public void onClick(View view) {
        GallerySession session = GallerySession.getInstance();
        // The session gets the group's own list rather than a copy, so changes made in the gallery
        // show up in the adapter's group too.
        session.items = adapter.groups.get(section).items;
        session.currentIndex = item;
        // The session must be filled before this call, since no extras are put on the intent.
        view.getContext().startActivity(new Intent(view.getContext(), GalleryActivity.class));
    }
}

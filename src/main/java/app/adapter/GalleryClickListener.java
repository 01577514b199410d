/*
 * Click handler for a gallery picker row that keeps the row's check box and the adapter's selected
 * positions in step. The kind passed last to the constructor picks the branch. Kind 0 handles a
 * click on the row itself, which flips the box here. Any other value handles a click on the check
 * box, whose state the platform has already toggled before onClick runs.
 */
package app.adapter;

import android.view.View;

import com.dorvitra.hidemedia.main.adapter.GalleryPickerAdapter;

public final class GalleryClickListener implements View.OnClickListener {
    public final int kind;
    public final GalleryPickerAdapter.PickerViewHolder holder;
    public final GalleryPickerAdapter adapter;
    public final int position;

    /**
     * Arguments come as holder, adapter, position, then kind, and each instance is bound to one
     * row position.
     */
    public GalleryClickListener(GalleryPickerAdapter.PickerViewHolder pickerViewHolder, GalleryPickerAdapter galleryPickerAdapter, int i, int i2) {
        this.kind = i2;
        this.holder = pickerViewHolder;
        this.adapter = galleryPickerAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Item click toggles the check box and the selection
                if (this.holder.checkBox.isChecked()) {
                    this.adapter.removeCheckedPosition(this.position);
                    this.holder.checkBox.setChecked(false);
                } else {
                    this.adapter.selectItem(this.position);
                    this.holder.checkBox.setChecked(true);
                }
                return;
            default:
                // Check box click follows its new state
                if (this.holder.checkBox.isChecked()) {
                    this.adapter.selectItem(this.position);
                } else {
                    this.adapter.removeCheckedPosition(this.position);
                }
                return;
        }
    }
}

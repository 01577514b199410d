/*
 * Click handler for a file-select row that keeps its check box and the adapter's checked positions
 * in step. Kind 0 handles a click on the row and flips the box itself. Any other kind handles a
 * click on the check box, whose state the platform has already toggled when onClick runs.
 */
package app.adapter;

import android.view.View;

public final class PickerClickListener implements View.OnClickListener {
    public final int kind;
    public final FileSelectAdapter.FileViewHolder holder;
    public final FileSelectAdapter adapter;
    public final int position;

    /**
     * Arguments come as holder, adapter, row position, then kind.
     */
    public PickerClickListener(FileSelectAdapter.FileViewHolder fileViewHolder, FileSelectAdapter fileSelectAdapter, int i, int i2) {
        this.kind = i2;
        this.holder = fileViewHolder;
        this.adapter = fileSelectAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Item click toggles the check box and the selection
                if (this.holder.checkBox.isChecked()) {
                    this.adapter.uncheckPosition(this.position);
                    this.holder.checkBox.setChecked(false);
                } else {
                    this.adapter.checkPosition(this.position);
                    this.holder.checkBox.setChecked(true);
                }
                return;
            default:
                // Check box click follows its new state
                if (this.holder.checkBox.isChecked()) {
                    this.adapter.checkPosition(this.position);
                } else {
                    this.adapter.uncheckPosition(this.position);
                }
                return;
        }
    }
}

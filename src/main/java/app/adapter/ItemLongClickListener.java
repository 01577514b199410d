/*
 * One long-click handler shared by four list adapters, where a long press toggles that row's check
 * box and the adapter's selection. Each constructor fixes a kind and stores the view holder and
 * adapter in first and second, in an order that differs by constructor, and the matching branch
 * casts them back. The two file-hider branches also switch their adapter into selection mode and
 * report it through a callback with TRUE; the gallery and file-select branches only toggle. Each
 * branch that changes state then calls notifyDataSetChanged so all rows rebind.
 */
package app.adapter;

import android.view.View;

import com.dorvitra.hidemedia.main.adapter.GalleryPickerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KFunction;

public final class ItemLongClickListener implements View.OnLongClickListener {
    /**
     * 0 is FileHiderAdapter, 1 FileHiderListAdapter, 2 GalleryPickerAdapter, 3 FileSelectAdapter;
     * any other value falls to the FileSelectAdapter branch.
     */
    public final int kind;
    /**
     * Holds the view holder for kinds 2 and 3 and the adapter for kinds 0 and 1, with second
     * holding the other one.
     */
    public final Object first;
    public final Object second;
    public final int position;

    /**
     * Kind 3 stores the holder first, as the gallery constructor below does, while both file-hider
     * constructors store the adapter first.
     */
    public ItemLongClickListener(FileSelectAdapter.FileViewHolder fileViewHolder, FileSelectAdapter fileSelectAdapter, int i) {
        this.kind = 3;
        this.first = fileViewHolder;
        this.second = fileSelectAdapter;
        this.position = i;
    }

    public ItemLongClickListener(GalleryPickerAdapter.PickerViewHolder pickerViewHolder, GalleryPickerAdapter galleryPickerAdapter, int i) {
        this.kind = 2;
        this.first = pickerViewHolder;
        this.second = galleryPickerAdapter;
        this.position = i;
    }

    public ItemLongClickListener(FileHiderAdapter fileHiderAdapter, FileHiderAdapter.FileHiderViewHolder fileHiderViewHolder, int i) {
        this.kind = 0;
        this.first = fileHiderAdapter;
        this.second = fileHiderViewHolder;
        this.position = i;
    }

    public ItemLongClickListener(FileHiderListAdapter fileHiderListAdapter, FileHiderListAdapter.ItemViewHolder itemViewHolder, int i) {
        this.kind = 1;
        this.first = fileHiderListAdapter;
        this.second = itemViewHolder;
        this.position = i;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        boolean handled = true;
        switch (this.kind) {
            case 0: {
                FileHiderAdapter adapter = (FileHiderAdapter) this.first;
                FileHiderAdapter.FileHiderViewHolder holder = (FileHiderAdapter.FileHiderViewHolder) this.second;
                // A long click only starts selection mode once
                if (adapter.selectMode) {
                    // Already in selection mode, so the method returns false, leaves the long
                    // press unconsumed and changes nothing.
                    handled = false;
                } else {
                    // The flag is set before the toggle and the refresh, so rows rebound by
                    // notifyDataSetChanged see the new mode.
                    adapter.selectMode = true;
                    if (holder.checkBox.isChecked()) {
                        adapter.deselectItem(this.position);
                        holder.checkBox.setChecked(false);
                    } else {
                        adapter.selectItem(this.position);
                        holder.checkBox.setChecked(true);
                    }
                    adapter.notifyDataSetChanged();
                    Function1 listener = adapter.onItemClick;
                    if (listener != null) {
                        listener.invoke(Boolean.TRUE);
                    }
                }
                return handled;
            }
            case 1: {
                FileHiderListAdapter adapter = (FileHiderListAdapter) this.first;
                FileHiderListAdapter.ItemViewHolder holder = (FileHiderListAdapter.ItemViewHolder) this.second;
                // Unlike kind 0 there is no guard, so every long press sets the mode, toggles and
                // fires selectAllCallback again.
                adapter.selectionMode = true;
                if (holder.checkBox.isChecked()) {
                    adapter.deselectItem(this.position);
                    holder.checkBox.setChecked(false);
                } else {
                    adapter.selectItem(this.position);
                    holder.checkBox.setChecked(true);
                }
                adapter.notifyDataSetChanged();
                Function1 listener = adapter.selectAllCallback;
                if (listener != null) {
                    listener.invoke(Boolean.TRUE);
                }
                return true;
            }
            case 2: {
                GalleryPickerAdapter.PickerViewHolder holder = (GalleryPickerAdapter.PickerViewHolder) this.first;
                GalleryPickerAdapter adapter = (GalleryPickerAdapter) this.second;
                if (holder.checkBox.isChecked()) {
                    adapter.removeCheckedPosition(this.position);
                    holder.checkBox.setChecked(false);
                } else {
                    adapter.selectItem(this.position);
                    holder.checkBox.setChecked(true);
                }
                adapter.notifyDataSetChanged();
                return true;
            }
            // Kind 3 and any unexpected kind land here.
            default: {
                FileSelectAdapter.FileViewHolder holder = (FileSelectAdapter.FileViewHolder) this.first;
                FileSelectAdapter adapter = (FileSelectAdapter) this.second;
                if (holder.checkBox.isChecked()) {
                    adapter.uncheckPosition(this.position);
                    holder.checkBox.setChecked(false);
                } else {
                    adapter.checkPosition(this.position);
                    holder.checkBox.setChecked(true);
                }
                adapter.notifyDataSetChanged();
                return true;
            }
        }
    }
}

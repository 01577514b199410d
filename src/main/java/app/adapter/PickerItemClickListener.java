/*
 * Handles clicks for rows of FileHiderAdapter and keeps the adapter's selection in step with each
 * row's checkbox. The constructor's argument order decides the role. (holder, adapter, position)
 * gives kind 1, which follows the checkbox state, and (adapter, holder, position) gives kind 0,
 * the row handler. In selection mode a row click toggles the item; otherwise it opens an image or
 * video preview through navigation.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

import com.dorvitra.hidemedia.MainActivity;

import java.util.List;

import ads.AdsHelper;

import app.hide.image.ActionImageToImagePreviewArgs;

import app.hilt.fragment.ActionVideoToVideoPreview;

import androidx.navigation.Navigation;

import kotlin.text.StringsKt;

public final class PickerItemClickListener implements View.OnClickListener {
    /**
     * View holder of the clicked row; its checkBox is both read and set by these handlers.
     */
    public final FileHiderAdapter.FileHiderViewHolder holder;
    public final FileHiderAdapter owner;
    public final int position;

    /**
     * 0 for the row handler and 1 for the checkbox-state handler; only the two constructors set
     * it.
     */
    public final int kind;
    public PickerItemClickListener(FileHiderAdapter.FileHiderViewHolder fileHiderViewHolder, FileHiderAdapter fileHiderAdapter, int position) {
        this.kind = 1;
        this.holder = fileHiderViewHolder;
        this.owner = fileHiderAdapter;
        this.position = position;
    }

    public PickerItemClickListener(FileHiderAdapter fileHiderAdapter, FileHiderAdapter.FileHiderViewHolder fileHiderViewHolder, int position) {
        this.kind = 0;
        this.owner = fileHiderAdapter;
        this.holder = fileHiderViewHolder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FileHiderAdapter fileHiderAdapter = this.owner;
                FileHiderAdapter.FileHiderViewHolder fileHiderViewHolder = this.holder;
                int clickedPosition = this.position;
                AdsHelper.checkParameterNotNull(fileHiderAdapter, "this$0");
                AdsHelper.checkParameterNotNull(fileHiderViewHolder, "$holder");
                // In selection mode a click never navigates, it only flips the item. The adapter
                // is updated before the checkbox, and setChecked does not call an OnClickListener,
                // so the toggle happens once.
                if (fileHiderAdapter.selectMode) {
                    if (fileHiderViewHolder.checkBox.isChecked()) {
                        fileHiderAdapter.deselectItem(clickedPosition);
                        fileHiderViewHolder.checkBox.setChecked(false);
                        return;
                    }
                    fileHiderAdapter.selectItem(clickedPosition);
                    fileHiderViewHolder.checkBox.setChecked(true);
                    return;
                } else if (StringsKt.contains(fileHiderAdapter.filterType, "IMAGE_FILES", false)) {
                    // On this path the static MainActivity flag is set to false before a preview
                    // is opened.
                    MainActivity.sIsForeground = false;
                    List<String> imagePaths = fileHiderAdapter.paths;
                    String imagePath = imagePaths == null ? null : imagePaths.get(clickedPosition);
                    if (imagePath != null) {
                        // The row position and path go to the preview, with false and null for the
                        // remaining arguments; a null list or entry ignores the click.
                        ActionImageToImagePreviewArgs actionImageToImagePreviewArgs = new ActionImageToImagePreviewArgs(imagePath, clickedPosition, false, null);
                        AdsHelper.checkNotNull(view, "view");
                        Navigation.findNavController(view).navigate(actionImageToImagePreviewArgs);
                        return;
                    }
                    return;
                } else if (StringsKt.contains(fileHiderAdapter.filterType, "VIDEO_FILES", false)) {
                    MainActivity.sIsForeground = false;
                    List<String> loggedPaths = fileHiderAdapter.paths;
                    Log.d("TAG", AdsHelper.concat("onViewCreated filepath 000: ", loggedPaths == null ? null : loggedPaths.get(clickedPosition)));
                    List<String> videoPaths = fileHiderAdapter.paths;
                    String videoPath = videoPaths == null ? null : videoPaths.get(clickedPosition);
                    if (videoPath != null) {
                        ActionVideoToVideoPreview actionVideoToVideoPreview = new ActionVideoToVideoPreview(videoPath, clickedPosition, false, null);
                        AdsHelper.checkNotNull(view, "view");
                        Navigation.findNavController(view).navigate(actionVideoToVideoPreview);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            default:
                // Reached for kind 1. Nothing is toggled here: the adapter simply follows the
                // state the checkbox already shows, with checked meaning selected and unchecked
                // meaning deselected.
                FileHiderAdapter.FileHiderViewHolder toggledHolder = this.holder;
                FileHiderAdapter toggledAdapter = this.owner;
                int toggledPosition = this.position;
                AdsHelper.checkParameterNotNull(toggledHolder, "$holder");
                AdsHelper.checkParameterNotNull(toggledAdapter, "this$0");
                if (toggledHolder.checkBox.isChecked()) {
                    toggledAdapter.selectItem(toggledPosition);
                    return;
                } else {
                    toggledAdapter.deselectItem(toggledPosition);
                    return;
                }
        }
    }
}

/*
 * Click handler for rows of a FileHiderListAdapter list, holding the holder, adapter and row
 * position it was built with. Kind 1 handles a click on the check box and copies its
 * already-toggled state into the adapter's selection; kind 0 handles a click on the row. In
 * selection mode a row click flips both the box and the selection. Otherwise the click opens the
 * item: audio lists navigate to an audio preview screen, and document files go to another app
 * through a content URI. File types matching neither test do nothing.
 */
package app.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.navigation.Navigation;

import app.audio.hidden.AudioFragmentDirections;
import utils.ToastUtils;

import com.dorvitra.hidemedia.MainActivity;
import com.dorvitra.hidemedia.main.db.audioentity.AudioPath;
import com.dorvitra.hidemedia.main.db.docentity.DocPath;

import java.io.File;
import java.util.List;

import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * 0 for a row click, 1 for a check-box click; only the choice of constructor sets it.
     */
    public final int kind;
    public final FileHiderListAdapter.ItemViewHolder holder;
    public final FileHiderListAdapter adapter;
    public final int position;

    /**
     * Holder-first argument order gives kind 1, the check-box handler, while the adapter-first
     * constructor below gives kind 0, so swapping the argument order changes behaviour.
     */
    public ItemClickListener(FileHiderListAdapter.ItemViewHolder itemViewHolder, FileHiderListAdapter fileHiderListAdapter, int i) {
        this.kind = 1;
        this.holder = itemViewHolder;
        this.adapter = fileHiderListAdapter;
        this.position = i;
    }

    public ItemClickListener(FileHiderListAdapter fileHiderListAdapter, FileHiderListAdapter.ItemViewHolder itemViewHolder, int i) {
        this.kind = 0;
        this.adapter = fileHiderListAdapter;
        this.holder = itemViewHolder;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                FileHiderListAdapter adapter = this.adapter;
                FileHiderListAdapter.ItemViewHolder holder = this.holder;
                int position = this.position;
                if (adapter.selectionMode) {
                    if (holder.checkBox.isChecked()) {
                        adapter.deselectItem(position);
                        holder.checkBox.setChecked(false);
                    } else {
                        adapter.selectItem(position);
                        holder.checkBox.setChecked(true);
                    }
                } else {
                    // Outside selection mode a click opens the item
                    boolean isAudio = StringsKt.contains(adapter.fileType, "AUDIO_FILES", false);
                    Uri uri = null;
                    if (isAudio) {
                        MainActivity.sIsForeground = false;
                        List audioItems = adapter.audioList;
                        AudioPath audio;
                        String path;
                        // Path, title and artist each fall back to the empty string when the list,
                        // the item at this position or the field is null, so the preview receives
                        // no null strings.
                        if (audioItems == null || (audio = (AudioPath) audioItems.get(position)) == null || (path = audio.newPath) == null) {
                            path = "";
                        }
                        List nameItems = adapter.audioList;
                        AudioPath nameAudio;
                        String name;
                        if (nameItems == null || (nameAudio = (AudioPath) nameItems.get(position)) == null || (name = nameAudio.title) == null) {
                            name = "";
                        }
                        List detailItems = adapter.audioList;
                        AudioPath detailAudio;
                        String details;
                        if (detailItems == null || (detailAudio = (AudioPath) detailItems.get(position)) == null || (details = detailAudio.artist) == null) {
                            details = "";
                        }
                        List selectedItems = adapter.audioList;
                        AudioPath selected;
                        if (selectedItems == null) {
                            selected = null;
                        } else {
                            selected = (AudioPath) selectedItems.get(position);
                        }
                        // Navigation happens only when an item exists at this position; with no
                        // audio list the click does nothing.
                        if (selected != null) {
                            // Arguments in order: stored path, title, artist, row position, false,
                            // and the item itself.
                            AudioFragmentDirections.ActionAudioToAudioPreview directions = AudioFragmentDirections.actionAudioToAudioPreview(path, name, details, position, false, selected);
                            Navigation.findNavController(view).navigate(directions);
                        }
                    } else if (StringsKt.contains(adapter.fileType, "DOC_FILES", false)) {
                        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        List docItems = adapter.docList;
                        DocPath doc;
                        String docPath;
                        if (docItems != null && (doc = (DocPath) docItems.get(position)) != null) {
                            docPath = doc.newPath;
                        } else {
                            docPath = null;
                        }
                        File file = new File(docPath);
                        // FilesKt.getExtension takes the text after the last dot, so "notes.pdf"
                        // yields "pdf"; an extension the map does not know gives a null MIME type.
                        String mimeType = mimeTypeMap.getMimeTypeFromExtension(FilesKt.getExtension(file));
                        Context context = adapter.context;
                        if (context != null) {
                            // The authority is the app's package name plus ".provider", which must
                            // equal the authority of the FileProvider the app declares, or
                            // getUriForFile rejects it; with no context the URI stays null.
                            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                        }
                        intent.setDataAndType(uri, mimeType);
                        intent.putExtra("output", uri);
                        // Grants the receiving activity temporary read access to the content URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // Only starting the activity is guarded; ActivityNotFoundException, raised
                        // when no installed app handles the intent, is caught ahead of the general
                        // Exception because Java rejects a subclass catch placed after its
                        // superclass.
                        try {
                            Context startContext = adapter.context;
                            if (startContext != null) {
                                startContext.startActivity(intent);
                            }
                        } catch (ActivityNotFoundException e) {
                            Context toastContext = adapter.context;
                            if (toastContext != null) {
                                ToastUtils.showToast(toastContext, "No handler for this type of file.");
                            }
                        } catch (Exception e) {
                            Context toastContext = adapter.context;
                            if (toastContext != null) {
                                ToastUtils.showToast(toastContext, "Something went wrong.");
                            }
                        }
                    }
                }
                return;
            }
            default: {
                // Check-box branch: the platform has toggled the box before this runs, so its
                // current state is the one to record.
                if (this.holder.checkBox.isChecked()) {
                    this.adapter.selectItem(this.position);
                } else {
                    this.adapter.deselectItem(this.position);
                }
                return;
            }
        }
    }
}

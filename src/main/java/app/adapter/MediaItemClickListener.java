/*
 * Routes a click on an item in one of five list adapters to that adapter's action, using one
 * listener class for all of them. Each constructor stores the adapter in owner, plus the row
 * position and a kind code from 0 to 4. onClick switches on kind, casts owner back to the matching
 * adapter and reads that adapter's lists at the stored position. Image, video and audio items
 * navigate to a preview destination through the view's NavController. Document items go to another
 * app through an ACTION_VIEW intent with a FileProvider URI, and a language row is saved to
 * preferences and marked as selected.
 */
package app.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.dorvitra.hidemedia.MainActivity;
import com.dorvitra.hidemedia.main.adapter.GalleryPickerAdapter;
import com.dorvitra.hidemedia.main.db.audioentity.AudioPath;
import com.dorvitra.hidemedia.main.db.docentity.DocPath;

import engine.app.openads.AppOpenAdsHandler;

import java.io.File;
import java.util.List;

import ads.AdsHelper;

import app.audio.hidden.AudioFragmentDirections;

import app.file.FileNames;

import app.hide.image.ActionImageToImagePreviewArgs;

import app.hilt.fragment.ActionVideoToVideoPreview;

import androidx.navigation.Navigation;

import app.prefs.PrefsManager;

import kotlin.text.StringsKt;

import utils.ToastUtils;

import app.ui.ActionGalleryToAudioPreview;
import app.ui.ActionGalleryToImagePreview;
import app.ui.GalleryToVideoPreviewDirections;

public final class MediaItemClickListener implements View.OnClickListener {
    /**
     * Adapter that created this listener, typed as Object so one field serves all five adapters;
     * onClick casts it according to kind, so kind and the real type of owner must always agree.
     */
    public final Object owner;
    /**
     * Row position captured when the listener was made; it is used as an index into the adapter's
     * lists at click time, so it must still be in range then or get throws.
     */
    public final int position;

    /**
     * Kind code set only by the constructors: 0 file hider, 1 file hider list, 2 gallery picker, 3
     * file select, 4 language.
     */
    public final int kind;
    public MediaItemClickListener(FileHiderAdapter fileHiderAdapter, int position) {
        this.kind = 0;
        this.owner = fileHiderAdapter;
        this.position = position;
    }

    public MediaItemClickListener(FileHiderListAdapter fileHiderListAdapter, int position) {
        this.kind = 1;
        this.owner = fileHiderListAdapter;
        this.position = position;
    }

    public MediaItemClickListener(GalleryPickerAdapter galleryPickerAdapter, int position) {
        this.kind = 2;
        this.owner = galleryPickerAdapter;
        this.position = position;
    }

    public MediaItemClickListener(FileSelectAdapter fileSelectAdapter, int position) {
        this.kind = 3;
        this.owner = fileSelectAdapter;
        this.position = position;
    }

    public MediaItemClickListener(LanguageAdapter languageAdapter, int position) {
        this.kind = 4;
        this.owner = languageAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Cases 0 to 3 each return inside their own case; kind 4 falls through to default, which
        // holds the language handler.
        switch (this.kind) {
            case 0:
                FileHiderAdapter fileHiderAdapter = (FileHiderAdapter) this.owner;
                int hiderPosition = this.position;
                AdsHelper.checkParameterNotNull(fileHiderAdapter, "this$0");
                // Filter matching is a case-sensitive substring test (ignoreCase is false), so a
                // filter containing both markers takes the image branch because it is tested
                // first, and a filter with neither marker does nothing.
                if (StringsKt.contains(fileHiderAdapter.filterType, "IMAGE_FILES", false)) {
                    // Both preview branches of this case set the shared static flag on
                    // MainActivity to true before navigating.
                    MainActivity.sIsForeground = true;
                    List<String> imagePaths = fileHiderAdapter.paths;
                    // A null paths list or a null entry leaves the click ignored without
                    // navigating.
                    String imagePath = imagePaths == null ? null : imagePaths.get(hiderPosition);
                    if (imagePath != null) {
                        ActionImageToImagePreviewArgs actionImageToImagePreviewArgs = new ActionImageToImagePreviewArgs(imagePath, hiderPosition, false, null);
                        AdsHelper.checkNotNull(view, "view");
                        Navigation.findNavController(view).navigate(actionImageToImagePreviewArgs);
                        return;
                    }
                    return;
                } else if (StringsKt.contains(fileHiderAdapter.filterType, "VIDEO_FILES", false)) {
                    MainActivity.sIsForeground = true;
                    List<String> loggedPaths = fileHiderAdapter.paths;
                    // The paths list is read twice, once for this debug log and once below for
                    // navigation; both reads use the same position.
                    Log.d("TAG", AdsHelper.concat("onViewCreated filepath 000: ", loggedPaths == null ? null : loggedPaths.get(hiderPosition)));
                    List<String> videoPaths = fileHiderAdapter.paths;
                    String videoPath = videoPaths == null ? null : videoPaths.get(hiderPosition);
                    if (videoPath != null) {
                        // The video action has the same shape as the image action above: path, row
                        // position, false for its boolean argument and null for its last one.
                        ActionVideoToVideoPreview actionVideoToVideoPreview = new ActionVideoToVideoPreview(videoPath, hiderPosition, false, null);
                        AdsHelper.checkNotNull(view, "view");
                        Navigation.findNavController(view).navigate(actionVideoToVideoPreview);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 1:
                FileHiderListAdapter fileHiderListAdapter = (FileHiderListAdapter) this.owner;
                int listPosition = this.position;
                AdsHelper.checkParameterNotNull(fileHiderListAdapter, "this$0");
                // The list adapter handles audio and documents only; any other fileType makes the
                // click do nothing.
                if (StringsKt.contains(fileHiderListAdapter.fileType, "AUDIO_FILES", false)) {
                    MainActivity.sIsForeground = true;
                    List<? extends AudioPath> audioList = fileHiderListAdapter.audioList;
                    AudioPath audioItem = audioList == null ? null : audioList.get(listPosition);
                    // This branch plays from newPath, whereas the file select case below reads
                    // originalPath from the same AudioPath type.
                    String hiddenAudioPath = audioItem == null ? null : audioItem.newPath;
                    // Navigation needs the path, title and artist all non-null; if any of them is
                    // missing, the click returns silently.
                    if (hiddenAudioPath != null) {
                        List<? extends AudioPath> nameList = fileHiderListAdapter.audioList;
                        AdsHelper.checkNotNull(nameList);
                        String audioName = nameList.get(listPosition).title;
                        if (audioName != null) {
                            List<? extends AudioPath> infoList = fileHiderListAdapter.audioList;
                            AdsHelper.checkNotNull(infoList);
                            String audioInfo = infoList.get(listPosition).artist;
                            if (audioInfo != null) {
                                List<? extends AudioPath> previewList = fileHiderListAdapter.audioList;
                                AdsHelper.checkNotNull(previewList);
                                // The whole AudioPath item is passed to the preview alongside its
                                // extracted path, title, artist and position.
                                AudioFragmentDirections.ActionAudioToAudioPreview actionAudioToAudioPreview = AudioFragmentDirections.actionAudioToAudioPreview(hiddenAudioPath, audioName, audioInfo, listPosition, false, previewList.get(listPosition));
                                AdsHelper.checkNotNull(view, "view");
                                Navigation.findNavController(view).navigate(actionAudioToAudioPreview);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } else if (StringsKt.contains(fileHiderListAdapter.fileType, "DOC_FILES", false)) {
                    // Clears the static canShowAd flag before another app is launched to open the
                    // document.
                    AppOpenAdsHandler.canShowAd = false;
                    MimeTypeMap singleton = MimeTypeMap.getSingleton();
                    Intent intent = new Intent("android.intent.action.VIEW");
                    List<? extends DocPath> docList = fileHiderListAdapter.docList;
                    DocPath docItem = docList == null ? null : docList.get(listPosition);
                    String hiddenDocPath = docItem == null ? null : docItem.newPath;
                    File file = new File(hiddenDocPath);
                    // The MIME type comes from the file's extension (FileNames.extensionOf); an
                    // extension MimeTypeMap does not know leaves the type null.
                    String mimeTypeFromExtension = singleton.getMimeTypeFromExtension(FileNames.extensionOf(file));
                    Context context = fileHiderListAdapter.context;
                    // The URI stays null when there is no context, but the launch below is then
                    // skipped too, so no intent with a null URI is started.
                    Uri uri = null;
                    if (context != null) {
                        // FileProvider turns the file into a content URI under an authority made
                        // from the package name and the ".provider" suffix, which has to match a
                        // provider the app declares.
                        uri = FileProvider.getUriForFile(context, AdsHelper.concat(context.getPackageName(), ".provider"), file);
                    }
                    intent.setDataAndType(uri, mimeTypeFromExtension);
                    intent.putExtra("output", uri);
                    // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the
                    // receiving app read the content URI.
                    intent.addFlags(1);
                    try {
                        Context launchContext = fileHiderListAdapter.context;
                        if (launchContext != null) {
                            launchContext.startActivity(intent);
                            return;
                        }
                        return;
                    } catch (ActivityNotFoundException e) {
                        Context toastContext = fileHiderListAdapter.context;
                        if (toastContext != null) {
                            ToastUtils.showToast(toastContext, "No handler for this type of file.");
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        Context errorContext = fileHiderListAdapter.context;
                        if (errorContext != null) {
                            ToastUtils.showToast(errorContext, "Something went wrong.");
                            return;
                        }
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                GalleryPickerAdapter galleryPickerAdapter = (GalleryPickerAdapter) this.owner;
                int galleryPosition = this.position;
                AdsHelper.checkParameterNotNull(galleryPickerAdapter, "this$0");
                // The gallery picker distinguishes only images; every other mediaType, including
                // one with no marker at all, is treated as video.
                if (StringsKt.contains(galleryPickerAdapter.mediaType, "IMAGE_FILES", false)) {
                    List<String> galleryImagePaths = galleryPickerAdapter.filePaths;
                    String galleryImagePath = galleryImagePaths == null ? null : galleryImagePaths.get(galleryPosition);
                    if (galleryImagePath != null) {
                        // The picker passes true for the boolean argument where the hidden lists
                        // pass false, and unlike cases 0 and 1 it leaves
                        // MainActivity.sIsForeground untouched.
                        ActionGalleryToImagePreview actionGalleryToImagePreview = new ActionGalleryToImagePreview(galleryImagePath, galleryPosition, true);
                        AdsHelper.checkNotNull(view, "it");
                        Navigation.findNavController(view).navigate(actionGalleryToImagePreview);
                        return;
                    }
                    return;
                }
                List<String> galleryVideoPaths = galleryPickerAdapter.filePaths;
                String galleryVideoPath = galleryVideoPaths == null ? null : galleryVideoPaths.get(galleryPosition);
                if (galleryVideoPath != null) {
                    GalleryToVideoPreviewDirections galleryToVideoPreviewDirections = new GalleryToVideoPreviewDirections(galleryVideoPath, galleryPosition, true, null);
                    AdsHelper.checkNotNull(view, "it");
                    Navigation.findNavController(view).navigate(galleryToVideoPreviewDirections);
                    return;
                }
                return;
            case 3:
                FileSelectAdapter fileSelectAdapter = (FileSelectAdapter) this.owner;
                int selectPosition = this.position;
                AdsHelper.checkParameterNotNull(fileSelectAdapter, "this$0");
                // Mirrors the list adapter's audio and document handling, but reads originalPath
                // and tests each read for a null list and a null item instead of asserting
                // non-null.
                if (StringsKt.contains(fileSelectAdapter.fileType, "AUDIO_FILES", false)) {
                    List<? extends AudioPath> originalList = fileSelectAdapter.audioPaths;
                    AudioPath originalItem = originalList == null ? null : originalList.get(selectPosition);
                    String originalAudioPath = originalItem == null ? null : originalItem.originalPath;
                    if (originalAudioPath != null) {
                        List<? extends AudioPath> selectNameList = fileSelectAdapter.audioPaths;
                        AudioPath nameItem = selectNameList == null ? null : selectNameList.get(selectPosition);
                        String selectName = nameItem == null ? null : nameItem.title;
                        if (selectName != null) {
                            List<? extends AudioPath> selectInfoList = fileSelectAdapter.audioPaths;
                            AudioPath infoItem = selectInfoList == null ? null : selectInfoList.get(selectPosition);
                            String selectInfo = infoItem == null ? null : infoItem.artist;
                            if (selectInfo != null) {
                                List<? extends AudioPath> selectItemList = fileSelectAdapter.audioPaths;
                                // The item is fetched a fourth time so the full AudioPath can go
                                // to the preview; a null item ends the click like the other
                                // missing fields.
                                AudioPath audioPath = selectItemList != null ? selectItemList.get(selectPosition) : null;
                                if (audioPath != null) {
                                    ActionGalleryToAudioPreview actionGalleryToAudioPreview = new ActionGalleryToAudioPreview(originalAudioPath, selectName, selectInfo, selectPosition, true, audioPath);
                                    AdsHelper.checkNotNull(view, "it");
                                    Navigation.findNavController(view).navigate(actionGalleryToAudioPreview);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } else if (StringsKt.contains(fileSelectAdapter.fileType, "DOC_FILES", false)) {
                    // Same document launch as case 1, built on the item's originalPath, except
                    // that AppOpenAdsHandler.canShowAd is not cleared here.
                    MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                    Intent viewIntent = new Intent("android.intent.action.VIEW");
                    List<? extends DocPath> docPaths = fileSelectAdapter.docPaths;
                    DocPath selectedDoc = docPaths == null ? null : docPaths.get(selectPosition);
                    String originalDocPath = selectedDoc == null ? null : selectedDoc.originalPath;
                    File docFile = new File(originalDocPath);
                    String docMimeType = mimeTypeMap.getMimeTypeFromExtension(FileNames.extensionOf(docFile));
                    Context selectContext = fileSelectAdapter.context;
                    Uri docUri = null;
                    if (selectContext != null) {
                        docUri = FileProvider.getUriForFile(selectContext, AdsHelper.concat(selectContext.getPackageName(), ".provider"), docFile);
                    }
                    viewIntent.setDataAndType(docUri, docMimeType);
                    viewIntent.putExtra("output", docUri);
                    viewIntent.addFlags(1);
                    try {
                        Context openContext = fileSelectAdapter.context;
                        if (openContext != null) {
                            openContext.startActivity(viewIntent);
                            return;
                        }
                        return;
                    } catch (ActivityNotFoundException e) {
                        Context missingHandlerContext = fileSelectAdapter.context;
                        if (missingHandlerContext != null) {
                            ToastUtils.showToast(missingHandlerContext, "No handler for this type of file.");
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        Context failureContext = fileSelectAdapter.context;
                        if (failureContext != null) {
                            ToastUtils.showToast(failureContext, "Something went wrong.");
                            return;
                        }
                        return;
                    }
                } else {
                    return;
                }
            default:
                // Reached for kind 4, the only value the constructors can set that cases 0 to 3 do
                // not cover.
                LanguageAdapter languageAdapter = (LanguageAdapter) this.owner;
                int languagePosition = this.position;
                AdsHelper.checkParameterNotNull(languageAdapter, "this$0");
                PrefsManager prefsManager = languageAdapter.languageSettings;
                // Without a PrefsManager the choice is not persisted, but the in-memory selection
                // below still moves to the clicked row.
                if (prefsManager != null) {
                    SharedPreferences.Editor editor = prefsManager.editor;
                    AdsHelper.checkNotNull(editor);
                    // Saves the row position, not a language code, under KEY_SELECTED_LANG_POS;
                    // apply() writes asynchronously and reports no failure to the caller.
                    editor.putInt("KEY_SELECTED_LANG_POS", languagePosition);
                    SharedPreferences.Editor applyEditor = prefsManager.editor;
                    AdsHelper.checkNotNull(applyEditor);
                    applyEditor.apply();
                }
                languageAdapter.selectedIndex = languagePosition;
                // A full refresh rebinds every row, so the previously selected row is redrawn as
                // unselected at the same time the new one is drawn as selected.
                languageAdapter.notifyDataSetChanged();
                return;
        }
    }
}

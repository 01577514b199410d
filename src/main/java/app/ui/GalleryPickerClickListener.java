/*
 * Shared click handler for the gallery picker screen, where the index fixed at construction picks
 * what a click does. Index 0 applies the select-all state read from the binding's checkbox, and
 * index 1 applies it from the fragment's select-all checkbox. Index 2 starts hiding the current
 * selection, and any other index goes back. Every branch works through the state and methods of
 * the fragment passed in. The hide branch picks the audio, APK or image/video list by fileType,
 * adds the selection size to a stored count and checks the total against hide and trial limits. It
 * then either passes the list to the view model or opens the premium or trial dialog.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import app.ads.config.AdConfig2;
import com.dorvitra.hidemedia.main.db.apkentity.ApkPath;
import com.dorvitra.hidemedia.main.db.audioentity.AudioPath;
import com.dorvitra.hidemedia.main.ui.fragments.GalleryPickerFragment;
import databinding.FragmentGallerypickerBinding;
import engine.app.adshandler.AHandler;
import prefs.AppPrefs;

import java.util.List;

public final class GalleryPickerClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; it selects the switch branch in onClick.
     */
    public final int index;

    public final GalleryPickerFragment fragment;

    public GalleryPickerClickListener(GalleryPickerFragment galleryPickerFragment, int i) {
        this.index = i;
        this.fragment = galleryPickerFragment;
    }

    @Override
    public final void onClick(View view) {
        final GalleryPickerFragment fragment = this.fragment;
        List<AudioPath> audioList;
        // Stays false in branch 0 when the binding or its checkbox is null, and in that case every
        // item is unchecked.
        boolean value = false;
        // Stays null when the preferences object is missing, which sends the hide branch to the
        // premium dialog.
        Boolean canHide = null;
        switch (this.index) {
            case 0:
                FragmentGallerypickerBinding binding = fragment.binding;
                if (binding != null) {
                    CheckBox checkBox = binding.cbSelectAll;
                    if (checkBox != null) {
                        value = checkBox.isChecked();
                    }
                }
                // The progress dialog shows first, then the selection applies, then the button is
                // refreshed with that same value so the two cannot disagree.
                fragment.showProgressDialog();
                fragment.setAllChecked(value);
                fragment.updateSelectAllText(value);
                return;
            case 1:
                // Reads the checkbox through the fragment's accessor instead of the binding,
                // keeping the same order as branch 0: dialog, then selection, then label.
                boolean checked = fragment.getSelectAllCheckBox().isChecked();
                fragment.showProgressDialog();
                fragment.setAllChecked(checked);
                fragment.updateSelectAllText(checked);
                return;
            case 2:
                int i = GalleryPickerFragment.initialPosition;
                // The hide action does nothing unless the fragment reports a selection.
                if (fragment.hasSelection) {
                    // A case-sensitive substring test on fileType. The audio test runs before the
                    // APK test, so a type containing both strings is handled as audio.
                    boolean isAudioSelection = kotlin.text.StringsKt.contains(fragment.fileType, "AUDIO_FILES", false);
                    if (isAudioSelection) {
                        audioList = fragment.getAudioList();
                        Integer currentSelectionSize = audioList == null ? null : audioList.size();

                        AppPrefs appPreferences = fragment.loadingDialog;
                        // The total checked against the limit is the stored count plus the current
                        // selection; a stored count of 8 and 3 selected items give 11. A null
                        // preferences object leaves the total null.
                        Integer totalSelectionSize = appPreferences == null ? null : Integer.valueOf(appPreferences.getCount() + currentSelectionSize.intValue());
                        if (totalSelectionSize != null) {
                            AHandler adsConfigInstance = AHandler.getInstance();
                            // checkHideLimit decides whether the total is allowed at all; a false
                            // result leads to the premium dialog below.
                            canHide = Boolean.valueOf(adsConfigInstance.checkHideLimit(fragment.getContext(), totalSelectionSize.intValue()));
                        }
                        if (Boolean.TRUE.equals(canHide)) {
                            AHandler adsConfigInstance2 = AHandler.getInstance();
                            // A second gate: the hide starts only if checkTrialLimit also passes.
                            // Otherwise the trial dialog opens.
                            if (adsConfigInstance2.checkTrialLimit(fragment.getContext(), totalSelectionSize)) {
                                // The list is read again once the progress dialog shows, and it
                                // reaches the view model only when both it and fileType are non-null.
                                fragment.showProgressDialog();
                                List<AudioPath> audioPathsToHide = fragment.getAudioList();
                                if (audioPathsToHide != null) {
                                    String fileType = fragment.fileType;
                                    if (fileType != null) {
                                        fragment.getViewModel().setAudioPathList(audioPathsToHide, fileType);
                                    }
                                }
                            } else {
                                // getContext returns null when the fragment is detached, and then
                                // no dialog is shown.
                                Context context = fragment.getContext();
                                if (context != null) {
                                    fragment.showTrialDialog(context, fragment);
                                }
                            }
                        } else {
                            Context context2 = fragment.getContext();
                            if (context2 != null) {
                                fragment.showPremiumDialog(context2, fragment);
                            }
                        }
                    } else {
                        // The APK branch mirrors the audio branch, using the APK list and
                        // setApkPathList.
                        boolean isApkFile = kotlin.text.StringsKt.contains(fragment.fileType, "APK_FILES", false);
                        if (isApkFile) {
                            List<ApkPath> apkList = fragment.getApkList();
                            Integer currentSelectionSize = apkList == null ? null : apkList.size();

                            AppPrefs appPreferences = fragment.loadingDialog;
                            Integer totalSelectionSize = appPreferences == null ? null : Integer.valueOf(appPreferences.getCount() + currentSelectionSize.intValue());
                            if (totalSelectionSize != null) {
                                AHandler adsConfigInstance = AHandler.getInstance();
                                canHide = Boolean.valueOf(adsConfigInstance.checkHideLimit(fragment.getContext(), totalSelectionSize.intValue()));
                            }
                            if (Boolean.TRUE.equals(canHide)) {
                                AHandler adsConfigInstance2 = AHandler.getInstance();
                                if (adsConfigInstance2.checkTrialLimit(fragment.getContext(), totalSelectionSize)) {
                                    fragment.showProgressDialog();
                                    List<ApkPath> apkPathsToHide = fragment.getApkList();
                                    if (apkPathsToHide != null) {
                                        String fileType = fragment.fileType;
                                        if (fileType != null) {
                                            fragment.getViewModel().setApkPathList(apkPathsToHide, fileType);
                                        }
                                    }
                                } else {
                                    Context context = fragment.getContext();
                                    if (context != null) {
                                        fragment.showTrialDialog(context, fragment);
                                    }
                                }
                            } else {
                                Context context2 = fragment.getContext();
                                if (context2 != null) {
                                    fragment.showPremiumDialog(context2, fragment);
                                }
                            }
                        } else {
                            // Image and video selections are plain path strings. Their stored
                            // count comes from its own preference key, defaulting to 0, rather
                            // than from getCount.
                            List<String> imageVideoPathsToHide = fragment.getFileList();
                            Integer currentSelectionSize = imageVideoPathsToHide == null ? null : imageVideoPathsToHide.size();

                            AppPrefs appPreferences = fragment.loadingDialog;
                            Integer totalSelectionSize = appPreferences == null ? null : Integer.valueOf(appPreferences.sharedPrefs.getInt("KEY_APP_MEDIA_IMAGE_VIDEO_HIDING", 0) + currentSelectionSize.intValue());
                            if (totalSelectionSize != null) {
                                int noOfImageVideoToNeedToHide = totalSelectionSize.intValue();

                                boolean checkLimit;
                                AHandler adsConfigInstance = AHandler.getInstance();
                                // The limit comes from AHandler under COUNT_LIMIT_KEY. In both
                                // tests below, a value of 0 or below always passes.
                                int maxAllowedContent = adsConfigInstance.getLimitValue(AdConfig2.COUNT_LIMIT_KEY);
                                System.out.println("hiding media with limited count  " + noOfImageVideoToNeedToHide + "   " + AdConfig2.COUNT_LIMIT_KEY + "  " + maxAllowedContent);
                                // Passes for premium users, for a non-positive limit, or for a
                                // limit at least as large as the total. With a stored count of 5
                                // and 4 selected items the total is 9: a limit of 10 passes, while
                                // a limit of 8 fails and opens the premium dialog.
                                if (AdConfig2.isPremiumUser(fragment.getContext()) || maxAllowedContent == 0 || maxAllowedContent <= 0 || maxAllowedContent >= noOfImageVideoToNeedToHide) {
                                    checkLimit = true;
                                } else {
                                    checkLimit = false;
                                }

                                canHide = Boolean.valueOf(checkLimit);
                            }
                            if (Boolean.TRUE.equals(canHide)) {
                                int maxAllowedContent;
                                boolean checkLimit;

                                // The limit is read again, and a second test chooses between
                                // starting the hide and showing the trial dialog. Premium users
                                // and a non-positive limit always go on to hide.
                                AHandler adsConfigInstance = AHandler.getInstance();
                                maxAllowedContent = adsConfigInstance.getLimitValue(AdConfig2.COUNT_LIMIT_KEY);
                                System.out.println("hiding media with limited count with hiding " + totalSelectionSize + "   " + AdConfig2.COUNT_LIMIT_KEY);
                                if (AdConfig2.isPremiumUser(fragment.getContext()) || maxAllowedContent == 0 || maxAllowedContent <= 0 || maxAllowedContent <= totalSelectionSize) {
                                    checkLimit = true;
                                } else {
                                    checkLimit = false;
                                }

                                if (checkLimit) {
                                    fragment.showProgressDialog();
                                    List<String> pathsToHide = fragment.getFileList();
                                    if (pathsToHide != null) {
                                        String fileType = fragment.fileType;
                                        if (fileType != null) {
                                            // Reached only when both the selected paths and
                                            // fileType are non-null.
                                            fragment.getViewModel().setPathList(pathsToHide, fileType);
                                        }
                                    }
                                } else {
                                    Context context = fragment.getContext();
                                    if (context != null) {
                                        fragment.showTrialDialog(context, fragment);
                                    }
                                }
                            } else {
                                Context context2 = fragment.getContext();
                                if (context2 != null) {
                                    fragment.showPremiumDialog(context2, fragment);
                                }
                            }
                        }
                    }
                }
                return;
            // Any index other than 0, 1 or 2 acts as a back press.
            default:
                fragment.handleBackPress();
                return;
        }
    }
}

/*
 * Handles the document gallery's buttons, with caseId choosing the action. Cases 0 and 1 read the
 * select-all checkbox, from the binding or from getSelectAllCheckBox, and apply that state to
 * selection mode and its label. The default case runs the hide action: the selected count plus the
 * count from AppPrefs must pass AHandler's hide limit and then its trial limit before the
 * documents go to the view model. Failing the hide limit shows the premium dialog, and failing the
 * trial limit shows the trial dialog.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.dorvitra.hidemedia.main.db.docentity.DocPath;
import com.dorvitra.hidemedia.main.ui.fragments.GalleryDocExtensionFragemnt;

import engine.app.adshandler.AHandler;

import ads.AdsHelper;
import binding.GalleryDocExtensionBinding;
import prefs.AppPrefs;

import java.util.List;

public final class GalleryDocClickListener implements View.OnClickListener {
    // Selects which of the fragment's buttons this listener handles.
    public final int caseId;
    public final GalleryDocExtensionFragemnt fragment;

    public GalleryDocClickListener(GalleryDocExtensionFragemnt galleryDocExtensionFragemnt, int caseId) {
        this.caseId = caseId;
        this.fragment = galleryDocExtensionFragemnt;
    }

    @Override
    public final void onClick(View v4) {
        switch (this.caseId) {
            case 0: {
                GalleryDocExtensionFragemnt this$0 = this.fragment;
                AdsHelper.checkParameterNotNull(this$0, "this$0");
                boolean checked = false;
                GalleryDocExtensionBinding binding = this$0.binding;
                CheckBox checkBox;
                // With no binding or checkbox the state falls back to false, which switches
                // selection mode off.
                if (binding != null && (checkBox = (AppCompatCheckBox) binding.cbSelectAll) != null) {
                    checked = checkBox.isChecked();
                }
                this$0.setSelectionMode(checked);
                this$0.updateSelectAllText(checked);
                return;
            }
            case 1: {
                GalleryDocExtensionFragemnt this$0 = this.fragment;
                AdsHelper.checkParameterNotNull(this$0, "this$0");
                // This path has no null guard, so getSelectAllCheckBox must return a checkbox.
                boolean checked = this$0.getSelectAllCheckBox().isChecked();
                this$0.setSelectionMode(checked);
                this$0.updateSelectAllText(checked);
                return;
            }
            default: {
                GalleryDocExtensionFragemnt this$0 = this.fragment;
                AdsHelper.checkParameterNotNull(this$0, "this$0");
                // Nothing happens unless the fragment reports a selection.
                if (!this$0.hasSelection) {
                    return;
                }
                List<DocPath> list = this$0.getDocList();
                Boolean withinLimit = null;
                Integer num = list == null ? null : list.size();
                AppPrefs loader = this$0.loader;
                Integer activeCount;
                if (loader == null) {
                    activeCount = null;
                } else {
                    int count = loader.getCount();
                    AdsHelper.checkNotNull(num);
                    // The limit is checked against the total after hiding; for example, 3 selected
                    // documents with a stored count of 10 gives 13.
                    activeCount = num.intValue() + count;
                }
                // With no loader, activeCount and withinLimit stay null, areEqual is false, and
                // the premium dialog path is taken.
                if (activeCount != null) {
                    withinLimit = AHandler.getInstance().checkHideLimit(this$0.getContext(), activeCount.intValue());
                }
                if (AdsHelper.areEqual(withinLimit, Boolean.TRUE)) {
                    // activeCount is non-null here because withinLimit can only be TRUE after
                    // activeCount was set.
                    boolean isAvailable = AHandler.getInstance().checkTrialLimit(this$0.getContext(), activeCount);
                    if (isAvailable) {
                        this$0.showProgressDialog();
                        // The list is fetched again and handed to the view model with the
                        // "DOC_FILES" tag.
                        List<DocPath> docList = this$0.getDocList();
                        if (docList != null) {
                            this$0.getViewModel().setDocPathList(docList, "DOC_FILES");
                        }
                    } else {
                        // Dialogs are shown only while getContext returns a context, so a detached
                        // fragment does nothing here.
                        Context requireContext0 = this$0.getContext();
                        if (requireContext0 != null) {
                            this$0.showTrialDialog(requireContext0, this$0);
                        }
                    }
                } else {
                    Context requireContext = this$0.getContext();
                    if (requireContext != null) {
                        this$0.showPremiumDialog(requireContext, this$0);
                    }
                }
                return;
            }
        }
    }
}

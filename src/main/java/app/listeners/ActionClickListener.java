/*
 * Bundles seven different button actions into one View.OnClickListener. Each constructor stores a
 * fixed kind number plus two objects. onClick casts target and secondary back to the types that
 * constructor took and runs the matching action. Most branches act and then close the dialog they
 * were given. The promotional-link branch (kind 2) instead opens a URL through the adapter's
 * context, and the exit-list branch (kind 5) passes the clicked link to the adapter's click
 * listener. Because every cast depends on kind, the kind and the stored objects must come from the
 * same constructor.
 */
package app.listeners;

import app.ui.PromptFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorvitra.hidemedia.lockscreen.activity.ChangePasswordActivity;
import com.dorvitra.hidemedia.main.ui.activities.BaseActivity;

import ads.AdsHelper;
import app.adapter.PromotionalAdapter;
import engine.app.inapp.BillingListActivityGrid;
import engine.app.openads.AppOpenAdsHandler;
import engine.app.server.v2.ExitAppListResponse;

import java.util.Objects;

import exit.ExitAppListAdapter;
import kotlin.jvm.functions.Function1;
import listener.RefreshListener;
import kotlin.reflect.KFunction;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick, by constructor argument types: 0 prompt OK, 1 change-password
     * sheet, 2 promo URL, 3 refresh, 4 delete confirmation, 5 exit-list item, 6 billing dialog.
     * Only the constructors set it.
     */
    public final int kind;
    /**
     * Typed Object so one field can serve every kind; its real type is fixed by kind, and onClick
     * casts it back to that type.
     */
    public final Object target;
    public final Object secondary;

    public ActionClickListener(ChangePasswordActivity changePasswordActivity, BottomSheetDialog bottomSheetDialog) {
        this.kind = 1;
        this.target = changePasswordActivity;
        this.secondary = bottomSheetDialog;
    }

    public ActionClickListener(BillingListActivityGrid billingListActivityGrid, Dialog dialog) {
        this.kind = 6;
        this.target = billingListActivityGrid;
        this.secondary = dialog;
    }

    public ActionClickListener(ExitAppListAdapter adapter, ExitAppListResponse exitAppListResponse) {
        this.kind = 5;
        this.target = adapter;
        this.secondary = exitAppListResponse;
    }

    public ActionClickListener(String url, PromotionalAdapter promotionalAdapter) {
        this.kind = 2;
        this.target = url;
        this.secondary = promotionalAdapter;
    }

    public ActionClickListener(PromptFragment.PromptOkListener user, Dialog dialog) {
        this.kind = 0;
        this.target = user;
        this.secondary = dialog;
    }

    public ActionClickListener(KFunction deleteConfirmation, Dialog dialog) {
        this.kind = 4;
        this.target = deleteConfirmation;
        this.secondary = dialog;
    }

    public ActionClickListener(RefreshListener user, Dialog dialog) {
        this.kind = 3;
        this.target = user;
        this.secondary = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind == 0) {
            PromptFragment.PromptOkListener promptOkListener = (PromptFragment.PromptOkListener) this.target;
            Dialog dialog = (Dialog) this.secondary;
            int defaultIndex = PromptFragment.DEFAULT_INDEX;
            AdsHelper.checkParameterNotNull(promptOkListener, "$promptOkListener");
            AdsHelper.checkParameterNotNull(dialog, "$bottomSheetDialog");
            // The prompt listener must really be a PermissionCallback, or this cast throws
            // ClassCastException. Its fragment is the outer instance needed to create the inner
            // DeleteDuplicatesTask.
            PermissionCallback promptButtonCallback = (PermissionCallback) promptOkListener;
            // The task is started with an empty Void array, and then the sheet is dismissed.
            promptButtonCallback.fragment.new DeleteDuplicatesTask().execute(new Void[0]);
            dialog.dismiss();
        } else if (kind != 1) {
            if (kind == 2) {
                String url = (String) this.target;
                PromotionalAdapter promotionalAdapter = (PromotionalAdapter) this.secondary;
                AdsHelper.checkParameterNotNull(url, "$url");
                AdsHelper.checkParameterNotNull(promotionalAdapter, "this$0");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                // Set to false before leaving for whatever app handles the VIEW intent. This class
                // never sets it back to true.
                AppOpenAdsHandler.canShowAd = false;
                // If no app can handle a VIEW intent for this URL, startActivity throws
                // ActivityNotFoundException, which this branch does not catch.
                promotionalAdapter.context.startActivity(intent);
            } else if (kind != 3) {
                if (kind != 4) {
                    if (kind == 5) {
                        ExitAppListAdapter adapter = (ExitAppListAdapter) this.target;
                        ExitAppListResponse exitAppListResponse = (ExitAppListResponse) this.secondary;
                        AdsHelper.checkParameterNotNull(adapter, "this$0");
                        AdsHelper.checkParameterNotNull(exitAppListResponse, "$exitData");
                        // This branch closes no dialog. The adapter's listener receives the
                        // clicked view and the response's link.
                        adapter.clickListener.onItemClick(view, exitAppListResponse.link);
                    } else {
                        // Reached for kind 6, the only constructor value not tested above. Here
                        // the dialog is cancelled before the activity finishes.
                        Activity activity = (BillingListActivityGrid) this.target;
                        Dialog dialog2 = (Dialog) this.secondary;
                        String packageName = BillingListActivityGrid.packageName;
                        Objects.requireNonNull(activity);
                        dialog2.cancel();
                        activity.finish();
                    }
                } else {
                    KFunction deleteConfirmation = (KFunction) this.target;
                    Dialog dialog4 = (Dialog) this.secondary;
                    AdsHelper.checkParameterNotNull(deleteConfirmation, "$deleteConfirmation");
                    AdsHelper.checkParameterNotNull(dialog4, "$sheetDialog");
                    ((Function1) deleteConfirmation).invoke(Boolean.TRUE);
                    dialog4.cancel();
                }
            } else {
                RefreshListener user = (RefreshListener) this.target;
                Dialog dialog3 = (Dialog) this.secondary;
                int defaultIndex = BaseActivity.DEFAULT_INDEX;
                AdsHelper.checkParameterNotNull(user, "$onMediaHiddenLimitedListener");
                AdsHelper.checkParameterNotNull(dialog3, "$bottomSheetDialog");
                // The refresh callback runs before the sheet is dismissed.
                user.onRefresh();
                dialog3.dismiss();
            }
        } else {
            Activity activity = (ChangePasswordActivity) this.target;
            BottomSheetDialog sheetDialog2 = (BottomSheetDialog) this.secondary;
            int zeroValue = ChangePasswordActivity.ZERO_VALUE;
            AdsHelper.checkParameterNotNull(activity, "this$0");
            AdsHelper.checkParameterNotNull(sheetDialog2, "$sheetDialog");
            // Kind 1 finishes the activity first and cancels the sheet afterwards, the reverse of
            // the kind-6 order.
            activity.finish();
            sheetDialog2.cancel();
        }
    }
}

/*
 * Handles dialog button clicks for three actions chosen by kind. Kind 0 asks again for the
 * duplicate-photo permissions, or opens this app's system details page when they can no longer be
 * requested. Kind 1 only dismisses. Kind 2 cancels the dialog and opens the overlay-permission
 * settings screen for this app. The which argument is ignored, so the same action runs whichever
 * button the listener is attached to.
 */
package app.listeners;

import app.ui.PromptFragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dorvitra.hidemedia.MainActivity;

import ads.AdsHelper;
import engine.app.openads.AppOpenAdsHandler;

public final class MultiClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiClickListener(MainActivity mainActivity) {
        this.kind = 2;
        this.target = mainActivity;
    }

    /**
     * Only kinds 0 and 1 fit this constructor. Any other value sends onClick to the MainActivity
     * branch, where casting a DialogCallback to MainActivity throws ClassCastException.
     */
    public MultiClickListener(PromptFragment.DialogCallback dialogCallback, int kind) {
        this.kind = kind;
        this.target = dialogCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        if (kind == 0) {
            PromptFragment.DialogCallback dialogCallback = (PromptFragment.DialogCallback) this.target;
            int defaultIndex = PromptFragment.DEFAULT_INDEX;
            AdsHelper.checkParameterNotNull(dialogCallback, "$l");
            AdsHelper.checkParameterNotNull(dialogInterface, "dialog");
            // The callback must be a DuplicatePhotoFragment.PermissionDialogCallback. Its fragment
            // supplies the permission list and the context used for the settings intent.
            DuplicatePhotoFragment.PermissionDialogCallback permissionDialogCallback = (DuplicatePhotoFragment.PermissionDialogCallback) dialogCallback;
            DuplicatePhotoFragment duplicatePhotoFragment = permissionDialogCallback.fragment;
            String[] permissions = duplicatePhotoFragment.permissionsRequired;
            if (!duplicatePhotoFragment.canRequestPermissions(permissions)) {
                // Permissions can no longer be requested, send the user to the app settings
                AppOpenAdsHandler.canShowAd = false;
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", permissionDialogCallback.fragment.context.getPackageName(), (String) null));
                permissionDialogCallback.fragment.context.startActivity(intent);
            } else {
                duplicatePhotoFragment.checkPermissions(permissions, 174);
            }
            // Dismissed in both cases, after the settings screen or the permission request has
            // been launched.
            dialogInterface.dismiss();
        } else if (kind != 1) {
            Activity activity = (MainActivity) this.target;
            boolean isForeground = MainActivity.sIsForeground;
            AdsHelper.checkParameterNotNull(activity, "this$0");
            // Kind 2 closes with cancel(), so any cancel listener on the dialog is also triggered,
            // unlike kinds 0 and 1, which dismiss.
            dialogInterface.cancel();
            Intent intent2 = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse(AdsHelper.concat("package:", activity.getApplicationContext().getPackageName())));
            activity.startActivity(intent2);
        } else {
            PromptFragment.DialogCallback dialogCallback2 = (PromptFragment.DialogCallback) this.target;
            int defaultIndex = PromptFragment.DEFAULT_INDEX;
            AdsHelper.checkParameterNotNull(dialogCallback2, "$l");
            AdsHelper.checkParameterNotNull(dialogInterface, "dialog");
            dialogInterface.dismiss();
        }
    }
}

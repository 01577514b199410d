/*
 * Handles a click that asks for storage access before a duplicate-photo scan. On API 30 and later
 * it opens the system all-files-access settings screen for this app. On older versions it calls
 * the fragment's checkPermissions and starts the scan only when that returns true. Both settings
 * screens are started for result with request code 174, the same code passed to checkPermissions,
 * so all three paths report back under one code.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import ads.AdsHelper;
import engine.app.openads.AppOpenAdsHandler;

import java.util.Arrays;
import java.util.Objects;

public class AllFilesAccessClickListener implements View.OnClickListener {
    public final DuplicatePhotoFragment fragment;

    public AllFilesAccessClickListener(DuplicatePhotoFragment duplicatePhotoFragment) {
        this.fragment = duplicatePhotoFragment;
    }

    @Override
    public void onClick(View view) {
        DuplicatePhotoFragment permissionAlredayAllowed = this.fragment;
        int defaultIndex = DuplicatePhotoFragment.DEFAULT_INDEX;
        Objects.requireNonNull(permissionAlredayAllowed);
        AdsHelper.checkParameterNotNull(permissionAlredayAllowed, "permissionAlredayAllowed");
        // MANAGE_APP_ALL_FILES_ACCESS_PERMISSION exists from API 30. Older versions use the
        // runtime-permission path in the else branch.
        if (Build.VERSION.SDK_INT >= 30) {
            AppOpenAdsHandler.canShowAd = false;
            try {
                AppOpenAdsHandler.canShowAd = false;
                Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                intent.addCategory("android.intent.category.DEFAULT");
                Object[] args = new Object[1];
                Context context = permissionAlredayAllowed.getContext();
                String packageName = null;
                if (context != null) {
                    Context applicationContext = context.getApplicationContext();
                    if (applicationContext != null) {
                        packageName = applicationContext.getPackageName();
                    }
                }
                args[0] = packageName;
                // Builds the package URI. For example, package name a.b.c gives "package:a.b.c".
                // If the fragment has no context, the name stays null and the string becomes
                // "package:null".
                String format = String.format("package:%s", Arrays.copyOf(args, 1));
                AdsHelper.checkNotNull(format, "format(format, *args)");
                intent.setData(Uri.parse(format));
                permissionAlredayAllowed.startActivityForResult(intent, 174);
            } catch (Exception e) {
                // Fall back to the general all-files access settings screen
                Intent intent2 = new Intent();
                // Reached when anything in the try block throws, such as ActivityNotFoundException
                // when no screen handles the per-app action. This general screen is sent without
                // package data.
                intent2.setAction("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                permissionAlredayAllowed.startActivityForResult(intent2, 174);
            }
        } else if (permissionAlredayAllowed.checkPermissions(permissionAlredayAllowed.permissionsRequired, 174)) {
            permissionAlredayAllowed.startScan();
        }
    }
}

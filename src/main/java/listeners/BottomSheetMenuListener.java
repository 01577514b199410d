/*
 * One click handler serves every entry of a bottom-sheet menu, and actionId, given at
 * construction, picks the entry. Each branch performs one action and then dismisses the sheet
 * dialog. Values 0 to 4 call MainActivity's dashboard-opening methods for photos, videos, audio,
 * docs and apk. Value 5 shows the premium page, 6 the rate dialog, 7 a plain-text share chooser, 8
 * an external link, and 9 the feedback screen. Any other value opens AboutUsActivity.
 */
package listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;

import com.dorvitra.hidemedia.MainActivity;
import com.dorvitra.hidemedia.main.ui.activities.BaseActivity;

import ads2.AdUtils;

import app.ads.config.AdConfig2;
import app.ads.glue.RateDialog;

import engine.app.adshandler.AHandler;
import engine.app.openads.AppOpenAdsHandler;
import engine.app.server.v2.DataHubConstant;
import engine.app.ui.AboutUsActivity;

public final class BottomSheetMenuListener implements View.OnClickListener {
    public final int actionId;
    public final Activity context;
    public final Dialog bottomSheetDialog;

    public BottomSheetMenuListener(Activity activity,
                                                   Dialog dialog, int n) {
        this.actionId = n;
        this.context = activity;
        this.bottomSheetDialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                Activity activity = this.context;
                Dialog dialog = this.bottomSheetDialog;
                int n = BaseActivity.DEFAULT_INDEX;
                ((MainActivity) activity).openPhotosDashboard();
                dialog.dismiss();
                return;
            }
            case 1: {
                Activity activity = this.context;
                Dialog dialog = this.bottomSheetDialog;
                int n = BaseActivity.DEFAULT_INDEX;
                ((MainActivity) activity).openVideosDashboard();
                dialog.dismiss();
                return;
            }
            case 2: {
                Activity activity = this.context;
                Dialog dialog = this.bottomSheetDialog;
                int n = BaseActivity.DEFAULT_INDEX;
                ((MainActivity) activity).openAudioDashboard();
                dialog.dismiss();
                return;
            }
            case 3: {
                Activity activity = this.context;
                Dialog dialog = this.bottomSheetDialog;
                int n = BaseActivity.DEFAULT_INDEX;
                ((MainActivity) activity).openDocsDashboard();
                dialog.dismiss();
                return;
            }
            case 4: {
                Activity activity = this.context;
                Dialog dialog2 = this.bottomSheetDialog;
                int n = BaseActivity.DEFAULT_INDEX;
                ((MainActivity) activity).openApkDashboard();
                dialog2.dismiss();
                return;
            }
            case 5: {
                Activity activity = this.context;
                Dialog dialog = this.bottomSheetDialog;
                int n = BaseActivity.DEFAULT_INDEX;
                AHandler.getInstance().showPremiumPage(activity, "From_Dash_Navigation_Menu");
                dialog.dismiss();
                return;
            }
            case 6: {
                Activity activity = this.context;
                Dialog dialog3 = this.bottomSheetDialog;
                int n2 = BaseActivity.DEFAULT_INDEX;
                new RateDialog().showRateDialog(true, activity);
                dialog3.dismiss();
                return;
            }
            case 7: {
                Context context = this.context;
                Dialog dialog = this.bottomSheetDialog;
                int n = BaseActivity.DEFAULT_INDEX;
                // Cleared before handing off to another app. The flag is static, so it stays false
                // for the whole process until some other code sets it again.
                AppOpenAdsHandler.canShowAd = false;
                String shareLink = AdConfig2.shareLink;
                // The text is the message, a space, then the link; for example a message "Try
                // this" and link "L" give "Try this L". Html.fromHtml then turns any markup into
                // plain text before the text is sent.
                String messagePrefix = AdConfig2.shareMessage + " ";
                String message = messagePrefix + shareLink;
                String shareText = "" + message;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", String.valueOf(Html.fromHtml(shareText)));
                // 0x10000000 is FLAG_ACTIVITY_NEW_TASK, which is set because the chooser is
                // started from a stored Context.
                intent.setFlags(0x10000000);
                // There is no try block here, so if startActivity throws, the exception propagates
                // and the dismiss below is skipped.
                context.startActivity(Intent.createChooser(intent, "Share using"));
                dialog.dismiss();
                return;
            }
            case 8: {
                Context context = this.context;
                Dialog dialog = this.bottomSheetDialog;
                int n = BaseActivity.DEFAULT_INDEX;
                AppOpenAdsHandler.canShowAd = false;
                try {
                    Uri uri = Uri.parse(AdConfig2.externalLinkUrl);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    intent.setFlags(0x10000000);
                    // startActivity throws ActivityNotFoundException when no app can open the
                    // link; the catch only logs it, and the sheet is still dismissed.
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                return;
            }
            case 9: {
                Activity activity = this.context;
                Dialog dialog = this.bottomSheetDialog;
                int n = BaseActivity.DEFAULT_INDEX;
                new AdUtils().openFeedback(activity, "Please share your valuable feedback.");
                dialog.dismiss();
                return;
            }
            // Reached for 10 and above and for any negative actionId.
            default: {
                Activity activity = this.context;
                Dialog dialog = this.bottomSheetDialog;
                int n = BaseActivity.DEFAULT_INDEX;
                AHandler.getInstance().getClass();
                new DataHubConstant(activity);
                activity.startActivity(new Intent(activity, AboutUsActivity.class));
                dialog.dismiss();
                return;
            }
        }
    }
}

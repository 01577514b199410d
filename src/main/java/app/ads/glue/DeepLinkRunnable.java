/*
 * Acts on a click carried in the activity's intent extras click_type and click_value. Type url
 * opens click_value through a view intent dressed with Custom Tabs extras. Type deeplink picks one
 * in-app action from a fixed set: more apps, rating, premium page, feedback, sharing or app
 * update. Nothing happens when either extra is missing, and any exception is caught and printed
 * rather than thrown to the caller of run.
 */
package app.ads.glue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.ads.config.AdConfig2;
import androidx.core.content.ContextCompat;
import engine.app.adshandler.AHandler;
import engine.app.openads.AppOpenAdsHandler;
import app.drawables.ColorResources;
import androidx.core.app.BundleCompat;
import ads2.AdUtils;

public class DeepLinkRunnable implements Runnable {

    public final Activity activity;
    public final AHandler handler;

    public DeepLinkRunnable( AHandler handler, Activity a){
        this.handler=handler;
        this.activity=a;
    }

    @Override
    public void run(){
        Intent intent = activity.getIntent();
        String click_type = intent.getStringExtra("click_type");
        String click_value = intent.getStringExtra("click_value");

        System.out.println("AHandler.callingForMapper " + click_type + " " + click_value);
        try {

            // Both extras must be present; a null in either one skips every branch.
            if (click_type != null) {
                if (click_value != null) {

                    // Type matching ignores case, so URL and Deeplink also match, but the switch
                    // on click_value below is case-sensitive.
                    if(click_type.equalsIgnoreCase("url"))
                    {
                        // Sets the shared AppOpenAdsHandler.canShowAd flag to false before another
                        // activity is started.
                        AppOpenAdsHandler.canShowAd = false;

                        Intent custom = new Intent(Intent.ACTION_VIEW);
                        // ORing with 0xff000000 forces the alpha byte to full, so a color such as
                        // 0x00336699 becomes the opaque 0xff336699.
                        Integer toolbarColor = ContextCompat.getColor(activity, ColorResources.colorPrimary) | 0xff000000;
                        custom.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);

                        // custom was just created, so the session extra is absent here and a
                        // null-binder session bundle is always added; that extra is what marks the
                        // intent for a Custom Tab.
                        if (!custom.hasExtra("android.support.customtabs.extra.SESSION")) {
                            // we do not explicitly set extras if the provided Intent object
                            // already has them.
                            Bundle sessionBundle = new Bundle();
                            BundleCompat.putBinder(sessionBundle, "android.support.customtabs.extra.SESSION", null);
                            custom.putExtras(sessionBundle);
                        }

                        custom.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        Bundle colorBundle = new Bundle();
                        if (toolbarColor != null) {
                            colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
                        }
                        custom.putExtras(colorBundle);

                        custom.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);

                        // Uri.parse does not validate the string; if no activity can handle the
                        // result, startActivity throws and the outer catch logs it.
                        custom.setData(Uri.parse(click_value));

                        ContextCompat.startActivity(activity, custom, null);
                    }
                    else if(click_type.equalsIgnoreCase("deeplink")) {

                        // Values outside these cases fall through without any action.
                        switch (click_value) {

                            case "gcm_moreapp":// more apps
                                AppOpenAdsHandler.canShowAd=false;
                                try {
                                    // Opens AdConfig2.webUrl in a new task; failures here are
                                    // caught locally and printed apart from the outer catch.
                                    Intent intent_mi = new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig2.webUrl));
                                    intent_mi.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(intent_mi);
                                } catch (Exception n) {
                                    n.printStackTrace();
                                }
                                break;
                            case "gcm_rateapp":
                                RateDialog rateDialog = new RateDialog();
                                rateDialog.showRateDialog(true, activity);
                                break;
                            case "gcm_removeads":
                                handler.showPremiumPage(activity, "Home_Mapper");
                                break;
                            case "gcm_feedback":
                                new AdUtils().openFeedback(activity, "Please share your valuable feedback.");
                                break;
                            case "gcm_shareapp":
                                new AdUtils().shareApp(activity, "Share this cool & fast performance app with friends & family");
                                break;
                            case "gcm_force_appUpdate":
                                new AdUtils().openAppUpdate(activity);
                                break;
                        }

                    }


                }
            }

        } catch (Exception e) {
            System.out.println("AHandler.callingForMapper excep " + e.getMessage());
        }

    }
}

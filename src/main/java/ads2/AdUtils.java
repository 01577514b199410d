package ads2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;

import app.ads.config.AdConfig2;
import engine.app.openads.AppOpenAdsHandler;

/**
 * The engine's small helpers: counts read from the config, the launch counters, the network
 * check, and the feedback, share and update actions.
 */
public class AdUtils {
    /** Set when the app goes to the background; MainActivity then shows the lock on its return. */
    public static boolean showPasswordOnResume = false;

    /** A count from the config; anything that is not a number counts as 0. */
    public static int toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The number of this launch (1 for the first). */
    public static int getLaunchCount(Context context) {
        return toInt(preferences(context).getString("_applaunch_count_3", "1")) - 1;
    }

    public static boolean isLaunchAdsEnabled(Context context) {
        return !AdConfig2.isPremiumUser(context);
    }

    /** Ads may be shown: the user has bought no plan and the config does not turn ads off. */
    public static boolean canShowAds(Context context) {
        return !AdConfig2.isPremiumUser(context) && !"0".equals(AdConfig2.ADS_VISIBLE_FLAG);
    }

    /** Adds one to the launch-ad counter for -1, else sets it to the value. */
    public static void setLaunchAdsCounter(Context context, int value) {
        int counter = value == -1 ? getLaunchAdsCounter(context) + 1 : value;
        preferences(context).edit().putInt("_launch_ads_counter_3", counter).apply();
    }

    public static int getLaunchAdsCounter(Context context) {
        return preferences(context).getInt("_launch_ads_counter_3", 0);
    }

    private static void open(Activity activity, Intent intent) {
        AppOpenAdsHandler.canShowAd = false;
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** Writes a feedback e-mail to the app's address. */
    public void openFeedback(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + AdConfig2.email));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        open(activity, intent);
    }

    public void shareApp(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text + " " + AdConfig2.shareLink);
        open(activity, Intent.createChooser(intent, "Share using"));
    }

    /** Opens the app's store page. */
    public void openAppUpdate(Activity activity) {
        open(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    /** A low rating asks for the user's feedback, to the app's address, instead of a store rating. */
    public void showRateDialog(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + AdConfig2.email));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppOpenAdsHandler.canShowAd = false;
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}

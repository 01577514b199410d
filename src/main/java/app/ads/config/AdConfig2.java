/*
 * Holds the engine config as static, mutable fields shared across the app. The defaults stand
 * until PushDataProcessor copies a config in field by field; a field the reply leaves null keeps
 * its current value. Counts and flags are kept as strings and read as numbers through helpers such
 * as AdUtils.toInt. The purchase flags are combined with the stored subscription state in
 * isPremiumUser, which decides whether ads are shown and whether the free plan can be picked.
 */
package app.ads.config;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import adconfig.LaunchAdEntry;
import app.ads.providers.AdProvider;
import app.billing.SubscriptionStatus;

/**
 * The engine's config as the app reads it, filled from the server's (or the bundled) config by
 * PushDataProcessor, and the purchase state of each plan.
 */
public class AdConfig2 {
    /** Key of the hide limit for users who have not bought a plan. */
    public static final String COUNT_LIMIT_KEY = "KEY_HIDE_MEDIA_LIMIT";

    public static String OPEN_LINK_URL = "";
    public static String OPEN_ALT_LINK_URL = "";
    public static String webUrl = "";
    public static String externalLinkUrl = "";
    public static String linkUrl = "";
    public static String rateAppUrl = "";
    public static String email = "";
    public static String shareLink = "";
    public static String shareMessage = "";
    /**
     * Only the exact string "0" turns ads off in AdUtils.canShowAds; any other value leaves them
     * on.
     */
    public static String ADS_VISIBLE_FLAG = "1";
    public static String nativeType = "";
    public static String showThreshold = "0";
    public static String exitPageType = "";
    public static String updateType = "";
    public static String updateVersion = "";
    public static String updateMessage = "";
    public static String exitRepeat = "";
    public static String rateRepeat = "";
    public static String fullAdsRepeat = "";
    public static String removeAdsRepeat = "";
    public static String launchAdsInterval = "";
    public static String launchFullAdsStatus = "false";
    public static String launchFullAdsStart = "0";
    public static String launchFullAdsInterval = "0";
    public static String admobBannerId = "";
    public static String admobBannerRectId = "";
    public static String admobNativeMediumId = "";
    public static String admobFullId = "";
    public static String titleText = "";
    public static String subtitleText = "";
    public static String thumbnailUrl = "";
    public static String videoThumbnailUrl = "";
    public static String dontShowAgain = "false";
    public static String hideLimit = "0";
    public static String reportEnabled = "false";
    public static String reportApiKey = "";
    public static String reportUserId = "";
    public static String reportAppId = "";
    public static String strikeThroughEnabled = "false";
    public static String strikeThroughType = "";

    /**
     * Each new config that carries this list replaces it whole rather than merging into it.
     */
    public static ArrayList<LaunchConfig> launchList = new ArrayList<>();
    /**
     * Each entry's launchCount is a number as text; for example, a count parsed as 3.0 is stored
     * as "3".
     */
    public static ArrayList<LaunchAdEntry> launchAds = new ArrayList<>();
    /**
     * Filled by provider type. A type containing "Banner_Rect" goes here; one containing
     * "Native_M" or starting with "Inhouse_Medium" goes to nativeMediumProviders.
     */
    public static List<AdProvider> bannerRectProviders = new ArrayList<>();
    public static List<AdProvider> nativeMediumProviders = new ArrayList<>();
    public static List<CrossPromotionBanner> Cross_Promotional_Banner_List = new ArrayList<>();
    public static ArrayList<Object> trialItems = new ArrayList<>();

    public static boolean isWeeklyEnabled;
    public static boolean isMonthlyEnabled;
    public static boolean isQuarterlyEnabled;
    public static boolean isHalfYearEnabled;
    public static boolean isYearlyEnabled;
    public static boolean isProEnabled;

    /**
     * Set for this run only. isPremiumUser also reads the stored status, so a plan bought in an
     * earlier run still counts.
     */
    public static boolean weeklyPurchased;
    public static boolean monthlyPurchased;
    public static boolean quarterlyPurchased;
    public static boolean halfYearPurchased;
    public static boolean yearlyPurchased;
    public static boolean proPurchased;

    /** Mirrors of the restored purchases: the lifetime plan, and any plan. */
    public static boolean isPremium;
    public static boolean isPurchased;

    /**
     * Whether any plan is bought, in this run or as stored from an earlier one.
     */
    public static boolean isPremiumUser(Context context) {
        // A new SubscriptionStatus is built on each call. Because of short-circuiting, its stored
        // getters are reached only when every in-memory flag is false.
        SubscriptionStatus status = new SubscriptionStatus(context);
        return weeklyPurchased || monthlyPurchased || quarterlyPurchased || halfYearPurchased || yearlyPurchased
                || proPurchased || status.getWeekly() || status.getMonthly() || status.getQuarterly()
                || status.getHalfYear() || status.getYearly() || status.getPro();
    }

    /**
     * The free plan can be picked while no other plan is bought.
     */
    public static boolean isFreeEnabled(Context context) {
        // For example, once the monthly plan is bought, in this run or an earlier one, the free
        // plan is no longer offered.
        return !isPremiumUser(context);
    }
}

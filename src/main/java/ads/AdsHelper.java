/*
 * Gathers Kotlin-style null and lateinit checks, a Glide encoder that writes a ByteBuffer to a
 * file, and ad loading for two slots: a medium-rectangle banner and a medium native ad. Each ad
 * method takes an index into a provider list from AdConfig2, reads that provider's type string,
 * and hands loading to the matching network's SDK or helper. Unknown types fall back to AdMob.
 * Apart from an out-of-range index, which returns silently, the outcome is reported through the
 * AdLoadCallback, either at once on an early failure or later through a listener. Every check
 * method removes AdsHelper frames from the exception's stack trace before throwing it.
 */
package ads;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.util.ByteBufferUtil;

import com.applovin.adview.AppLovinAdView;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdkUtils;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdView;

import engine.app.enginev4.AdsEnum;

import strings.MessageFormatter;

import support.MessageBuilder;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;


import kotlin.UninitializedPropertyAccessException;

import app.drawables.ColorResources;
import app.drawables.DimenRes;
import app.resources2.LayoutIds;
import app.drawables.ViewIds;

import ads2.AdClickListener;
import ads2.AdMobManager;
import ads2.AdmobMediationAds;
import ads2.AdmobNative;
import ads2.AppLovinAds;
import ads2.AppLovinBannerListener;
import ads2.AppNextAds;
import ads2.DeepLinkRequest;
import ads2.InhouseAdListener;
import ads2.AdController;
import ads2.MaxBannerListener;
import ads2.NativeAdHolder;
import ads2.NativeMediumAdListener;
import ads2.StreamEncoder;

import request.RequestParams;

import ads.network.AdApiClient;

import app.ads.config.AdConfig2;

import app.ads.providers.AdProvider;

import listeners.AdLoadCallback;

import callbacks.ActivityCallback;

import logging.LogBuilder;

/**
 * Serves both as the shared helper reached through getInstance and as an ActivityCallback and
 * Glide Encoder implementation.
 */
public class AdsHelper implements ActivityCallback, Encoder<Object> {
    /**
     * Created lazily by getInstance; it is public, so other code can also read or replace it
     * directly.
     */
    public static AdsHelper instance;

    public AdsHelper(int variant) {
    }

    public static AdsHelper getInstance() {
        // The outer check skips locking once the instance exists. The inner check, made under the
        // class lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (AdsHelper.class) {
                if (instance == null) {
                    instance = new AdsHelper(0);
                }
            }
        }
        return instance;
    }

    public static boolean areEqual(Object first, Object second) {
        // Null-safe equality: two nulls are equal, a null and a non-null never are, and otherwise
        // the first object's equals decides.
        return first == null ? second == null : first.equals(second);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        // Throws IllegalStateException rather than NullPointerException, with a message such as "x
        // must not be null" built from the expression text.
        if (value == null) {
            IllegalStateException e = new IllegalStateException(MessageFormatter.join(expression, " must not be null"));
            sanitizeStackTrace(e, AdsHelper.class.getName());
            throw e;
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            NullPointerException e = new NullPointerException();
            sanitizeStackTrace(e, AdsHelper.class.getName());
            throw e;
        }
    }

    public static void checkNotNull(Object value, String expression) {
        if (value == null) {
            NullPointerException e = new NullPointerException(MessageFormatter.join(expression, " must not be null"));
            sanitizeStackTrace(e, AdsHelper.class.getName());
            throw e;
        }
    }

    /**
     * Differs from checkParameterNotNull only in the exception type: this throws
     * NullPointerException and that one throws IllegalArgumentException, both with the same
     * message.
     */
    public static void requireParameterNotNull(Object value, String paramName) {
        if (value == null) {
            NullPointerException e = new NullPointerException(buildParameterNullMessage(paramName));
            sanitizeStackTrace(e, AdsHelper.class.getName());
            throw e;
        }
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        if (value == null) {
            IllegalArgumentException e = new IllegalArgumentException(buildParameterNullMessage(paramName));
            sanitizeStackTrace(e, AdsHelper.class.getName());
            throw e;
        }
    }

    // Names the calling method, found at a fixed depth of the current stack.
    public static String buildParameterNullMessage(String paramName) {
        // Index 4 is counted from this call, so the frame it names depends on the call chain.
        // Reaching this other than through the two parameter checks names a different method.
        StackTraceElement element = Thread.currentThread().getStackTrace()[4];
        return MessageBuilder.of("Parameter specified as non-null is null: method ", element.getClassName(), ".",
                element.getMethodName(), ", parameter ").append(paramName).toString();
    }

    // Drops the stack frames up to and including the last one from the given class.
    public static <T extends Throwable> T sanitizeStackTrace(T throwable, String className) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int length = stackTrace.length;
        int lastIndex = -1;
        for (int i = 0; i < length; i++) {
            if (className.equals(stackTrace[i].getClassName())) {
                lastIndex = i;
            }
        }
        // Example: frames [A, AdsHelper, AdsHelper, B] leave lastIndex at 2, so copying starts at
        // 3 and keeps only [B]. With no match, lastIndex goes from -1 to 0 and the whole trace is
        // kept.
        lastIndex++;
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex, length));
        return throwable;
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static void throwUninitializedProperty(String propertyName) {
        // Example: propertyName "adView" gives "lateinit property adView has not been
        // initialized".
        String message = "lateinit property " + propertyName + " has not been initialized";
        UninitializedPropertyAccessException e = new UninitializedPropertyAccessException(message);
        sanitizeStackTrace(e, AdsHelper.class.getName());
        throw e;
    }

    /**
     * Empty, so receiving an activity triggers nothing here.
     */
    @Override
    public void onActivity(Activity activity) {

    }

    @Override
    public boolean encode(@NonNull Object data, @NonNull File file, @NonNull Options options) {
        // The data must be a ByteBuffer; any other type fails this cast with ClassCastException
        // before anything is written.
        ByteBuffer buffer = (ByteBuffer) data;
        boolean success = false;
        try {
            ByteBufferUtil.toFile(buffer, file);
            success = true;
        } catch (IOException e) {
            // A write failure is not rethrown. It is logged only when debug logging is enabled for
            // this tag, and false is returned.
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
        }
        return success;
    }

    public void showBannerRectangle(@NonNull Activity activity, int id, @NonNull AdLoadCallback callback) {
        // An index past the end returns without calling the callback, so the caller hears nothing
        // for that slot.
        if (id >= AdConfig2.bannerRectProviders.size()) {
            return;
        }
        AdProvider adProvider = AdConfig2.bannerRectProviders.get(id);
        LogBuilder.log(new StringBuilder("NewEngine getNewBannerRectangle ").append(id).append(" ").append(adProvider.type).append(" "),
                adProvider.placementId, "AdsHelper ");
        // A switch on a String compares with equals, so a null type would throw
        // NullPointerException here.
        switch (adProvider.type) {
            case "Inhouse_Banner_Rectangle_Deeplink":
            case "Inhouse_Banner_Rectangle": {
                // Both in-house variants build a LinearLayout sized from the rectangle dimension
                // resources and request an in-house banner. The InhouseAdListener receives the
                // controller, layout, params and callback, and reports the result from there.
                AdController inhouseAds = new AdController();
                inhouseAds.display = activity.getWindowManager().getDefaultDisplay();
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        (int) activity.getResources().getDimension(DimenRes.banner_rectangle_width),
                        (int) activity.getResources().getDimension(DimenRes.banner_rectangle_height));
                LinearLayout layout = new LinearLayout(activity);
                layout.setLayoutParams(params);
                RequestParams requestParams = new RequestParams();
                AdApiClient client = new AdApiClient(activity,
                        new InhouseAdListener(inhouseAds, activity, layout, params, callback), 6);
                client.setPlacement("banner_rectangle");
                client.requestInhouseBanner(requestParams);
                // The click listener is attached after the request is sent and shares the same
                // AdController, which holds the display read above.
                layout.setOnClickListener(new AdClickListener(inhouseAds, activity));
                break;
            }
            case "Admob_Banner_Rectangle":
                AdMobManager.getInstance(activity).loadBanner(activity, adProvider.placementId, callback);
                break;
            case "ApplovinMax_Mediation_Banner_Rect": {
                NativeAdHolder.getInstance();
                String placementId = adProvider.placementId;
                AdsEnum adsEnum = AdsEnum.ADS_APPLOVIN_MAX;
                // A null or empty ID reports "Banner Id null" instead of loading. The emptiness
                // test runs before trim, so an ID of only spaces passes it and is trimmed to
                // empty.
                if (placementId != null && !placementId.equals("")) {
                    String adUnitId = placementId.trim();
                    MaxAdView adView = new MaxAdView(adUnitId, MaxAdFormat.MREC, activity);
                    try {
                        adView.setListener(new MaxBannerListener(adView, callback));
                    } catch (Exception e) {
                        // If attaching the listener fails, the failure is reported, but the view
                        // is still sized and loaded below.
                        callback.onAdFailed(adsEnum, e.getMessage());
                        e.printStackTrace();
                    }
                    // 300 by 250 dp, converted to pixels for this screen's density, matching the
                    // MREC format requested above.
                    int width = AppLovinSdkUtils.dpToPx(activity, 300);
                    int height = AppLovinSdkUtils.dpToPx(activity, 250);
                    adView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
                    adView.setBackgroundColor(ContextCompat.getColor(activity, ColorResources.banner_rect_applovin_bg_color));
                    adView.loadAd();
                    break;
                }
                callback.onAdFailed(adsEnum, "Banner Id null");
                break;
            }
            case "Admob_Mediation_Banner_Rect":
                // Only touches the mediation singleton and then reports failure at once; no banner
                // is requested for this type.
                AdmobMediationAds.getInstance(activity);
                callback.onAdFailed(AdsEnum.ADS_ADMOB_MEDIATION, "Banner Rectangle Id null");
                break;
            case "Facebook_Banner_Rectangle":
                // Facebook is reported as not used, and no request is made.
                StreamEncoder.getInstance();
                callback.onAdFailed(AdsEnum.ADS_FACEBOOK, "Not used");
                break;
            case "AppNext_Banner_Rectangle": {
                AppNextAds.getInstance(activity);
                String placementId = adProvider.placementId;
                AdsEnum adsEnum = AdsEnum.ADS_APPNEXT;
                // Same null-or-empty ID rule as the AppLovin MAX case, here with the AppNext
                // failure code.
                if (placementId != null && !placementId.equals("")) {
                    String trimmedId = placementId.trim();
                    BannerView bannerView = new BannerView(activity);
                    bannerView.setPlacementId(trimmedId);
                    bannerView.setBannerSize(BannerSize.MEDIUM_RECTANGLE);
                    // A failure while setting the listener or sending the request goes to the
                    // callback instead of propagating.
                    try {
                        bannerView.setBannerListener(new AppNextAds.BannerListener(bannerView, callback));
                        BannerAdRequest request = new BannerAdRequest();
                        request.setCategories("category1, category2").setPostback("Postback string");
                        bannerView.loadAd(request);
                    } catch (Exception e) {
                        callback.onAdFailed(adsEnum, e.getMessage());
                        e.printStackTrace();
                    }
                    break;
                }
                callback.onAdFailed(adsEnum, "Banner Id null");
                break;
            }
            case "Applovin_Banner_Rectangle": {
                AppLovinAds.getInstance(activity);
                // The plain AppLovin banner needs no placement ID. The MREC view is loaded even if
                // attaching the listener failed.
                AppLovinAdView adView = new AppLovinAdView(AppLovinAdSize.MREC, activity);
                adView.setGravity(13);
                try {
                    adView.setAdLoadListener(new AppLovinBannerListener(adView, callback));
                } catch (Exception e) {
                    callback.onAdFailed(AdsEnum.ADS_APPLOVIN, e.getMessage());
                    e.printStackTrace();
                }
                adView.loadNextAd();
                break;
            }
            default:
                // Any type not listed falls back to AdMob, using AdConfig2's default rectangle ID
                // instead of the provider's placement ID.
                AdMobManager.getInstance(activity).loadBanner(activity, AdConfig2.admobBannerRectId, callback);
        }
    }
    public void showNativeMedium(@NonNull Activity activity, int id, @NonNull AdLoadCallback callback) {
        // Same index guard and type switch as showBannerRectangle, applied to the native-medium
        // provider list.
        if (id >= AdConfig2.nativeMediumProviders.size()) {
            return;
        }
        AdProvider adProvider = AdConfig2.nativeMediumProviders.get(id);
        LogBuilder.log(new StringBuilder("NewEngine getNewNativeMedium ").append(id).append(" ").append(adProvider.type).append(" "),
                adProvider.placementId, "AdsHelper ");
        switch (adProvider.type) {
            case "Applovin_Native_Medium":
                AppLovinAds.getInstance(activity);
                // The AppLovin native type is reported as unsupported without any load.
                callback.onAdFailed(AdsEnum.ADS_APPLOVIN, "Native ads Not supported");
                break;
            case "Inhouse_Medium":
            case "Inhouse_Medium_Deeplink":
                // In-house native ads, with or without deep link, go through a fresh AdController
                // under the "native_medium" placement.
                new AdController().showNativeMedium(activity, "native_medium", callback);
                break;
            case "Admob_Native_Medium":
                AdmobNative.getInstance(activity).loadNative(activity, adProvider.placementId, false, callback);
                break;
            case "ApplovinMax_Mediation_Native_Mid": {
                NativeAdHolder nativeAdHolder = NativeAdHolder.getInstance();
                String placementId = adProvider.placementId;
                // A null or empty ID reports "Ads Id Null"; otherwise the trimmed ID drives the
                // loader.
                if (placementId != null && !placementId.equals("")) {
                    String adUnitId = placementId.trim();
                    Log.d("AppLovinMax", "NewEngine showAppLovinNativeMedium mediation applovinMax id:-  " + adUnitId);
                    // The binder maps the medium native layout's title, body, advertiser, icon,
                    // media container and call-to-action views for the MAX SDK to fill.
                    MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(LayoutIds.ad_applovin_native_medium)
                            .setTitleTextViewId(ViewIds.title_text_view).setBodyTextViewId(ViewIds.body_text_view)
                            .setAdvertiserTextViewId(ViewIds.advertiser_textView)
                            .setIconImageViewId(ViewIds.icon_image_view)
                            .setMediaContentViewGroupId(ViewIds.media_view_container)
                            .setCallToActionButtonId(ViewIds.cta_button).build();
                    MaxNativeAdView adView = new MaxNativeAdView(binder, activity);
                    (nativeAdHolder.loader = new MaxNativeAdLoader(adUnitId, activity)).loadAd(adView);
                    // The loader is kept in the shared NativeAdHolder, and the listener is given
                    // that holder together with the callback.
                    nativeAdHolder.loader.setNativeAdListener(new NativeMediumAdListener(nativeAdHolder, callback));
                    break;
                }
                callback.onAdFailed(AdsEnum.ADS_APPLOVIN_MAX, "Ads Id Null");
                break;
            }
            case "AppNext_Native_Medium": {
                AppNextAds appNextAds = AppNextAds.getInstance(activity);
                String placementId = adProvider.placementId;
                NativeAd nativeAd = appNextAds.nativeAd;
                // When nothing is cached, the load itself reports to the callback and this call
                // ends.
                if (nativeAd == null) {
                    appNextAds.loadNativeAd(activity, placementId, callback);
                    break;
                }
                // A cached ad without a title is reported as a failure rather than shown.
                if (nativeAd.getAdTitle() != null) {
                    LinearLayout layout = new LinearLayout(activity);
                    // The ad view is inflated against the wrapper for its layout params but
                    // attached only after binding, and then the wrapper is passed to the callback.
                    NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                            .inflate(LayoutIds.ad_appnext_native_medium, layout, false);
                    appNextAds.bindNativeAd(activity, appNextAds.nativeAd, adView);
                    layout.addView(adView);
                    callback.onAdLoaded(layout);
                } else {
                    callback.onAdFailed(AdsEnum.ADS_APPNEXT, "Tittle null");
                }
                // Preload the next native ad without a callback.
                appNextAds.loadNativeAd(activity, placementId, null);
                break;
            }
            case "Admob_Mediation_Native_Mid":
                // AdMob mediation native loading is handed to DeepLinkRequest along with the
                // callback.
                DeepLinkRequest.getInstance(activity).populateNativeAd(activity, adProvider.placementId, false, callback);
                break;
            case "Facebook_Native_Medium":
                // The Facebook native type is answered through StreamEncoder's error notification.
                StreamEncoder.getInstance().notifyFacebookNativeError(callback);
                break;
            default:
                // Unlisted types fall back to AdMob native, using AdConfig2's default medium
                // native ID.
                AdmobNative.getInstance(activity).loadNative(activity, AdConfig2.admobNativeMediumId, false, callback);
        }
    }
}

/*
 * One class whose three loosely typed fields, action, mimeType and uri, mean different things
 * depending on which constructor ran, and the type field records which one. Type 1 is a
 * navigation-style uri/action/MIME request, 2 a pager and recycler pair, 4 a reusable Lottie frame
 * holder, 5 a Glide drawable-to-bytes transcoder, and 6 and 7 layout bindings. The mask-list
 * constructor keeps type 3. Each method casts the fields to the kind it expects, so transcode
 * needs type 5, buildRequest type 4, populateNativeAd a NativeAd in uri, and toString formats only
 * type 1.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.model.content.Mask;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.resources2.LayoutIds;
import listeners.AdLoadCallback;
import engine.app.enginev4.AdsEnum;

import java.util.ArrayList;
import java.util.List;

public class DeepLinkRequest implements ResourceTranscoder<Drawable, byte[]> {

    public static DeepLinkRequest instance;

    /**
     * Final and assigned exactly once by every constructor, so its runtime class fixes which
     * methods can be called without a ClassCastException.
     */
    public final Object action;

    public Object mimeType;

    public Object uri;

    /**
     * The mask-list constructor is the only one that leaves this default of 3; every other
     * constructor overwrites it.
     */
    public int type = 3;


    /**
     * Lazily builds the shared instance as type 0, so action and mimeType hold the fixed strings
     * and uri is null, which makes populateNativeAd on it report an error.
     */
    public static DeepLinkRequest getInstance(Context context) {
        if (instance == null) {
            synchronized (DeepLinkRequest.class) {

                // The second check inside the lock keeps two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new DeepLinkRequest(0);
                }

            }
        }

        return instance;
    }

    /**
     * Type 4: action gets a fresh LottieFrameInfo, and uri keeps the given value, which is what
     * getValue and buildRequest return.
     */
    public DeepLinkRequest(@Nullable Object map) {
        this.type = 4;
        this.action = new LottieFrameInfo();
        this.uri = null;
        this.uri = map;
    }

    /**
     * Builds two lists aligned with the masks by index: action holds each mask's path animation
     * and mimeType its opacity animation, so masks [m0, m1] give [path0, path1] and [opacity0,
     * opacity1]. A null list throws at size(); an empty one gives two empty lists.
     */
    public DeepLinkRequest(@Nullable List masks) {
        this.uri = masks;
        this.action = new ArrayList(masks.size());
        this.mimeType = new ArrayList(masks.size());
        for (int i = 0; i < masks.size(); i++) {
            ((List) this.action).add(((Mask) masks.get(i)).getMaskPath().createAnimation());
            ((List) this.mimeType).add(((Mask) masks.get(i)).getOpacity().createAnimation());
        }

    }

    /**
     * Bitmap drawables are wrapped in a BitmapResource backed by the pool in action and handed to
     * the bitmap transcoder in mimeType. GIF drawables go whole to the transcoder in uri.
     */
    @Override
    public @Nullable Resource<byte[]> transcode(@NonNull Resource<Drawable> toTranscode,
                                      @NonNull Options options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            Resource<Bitmap> bitmapResource =
                    BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), ((BitmapPool) this.action));

            return ((ResourceTranscoder<Bitmap, byte[]>) this.mimeType).transcode(bitmapResource, options);
        } else if (drawable instanceof GifDrawable) {
            return ((ResourceTranscoder) this.uri).transcode(toTranscode, options);
        }

        // Any other drawable kind yields no resource.
        return null;
    }

    /**
     * Ignores its argument and returns whatever uri holds.
     */
    public Object getValue(LottieFrameInfo request) {
        return this.uri;
    }

    /**
     * Fills the single LottieFrameInfo held in action instead of creating one, so each call overwrites the
     * previous values. Requires action to be a LottieFrameInfo, as in type 4.
     */
    public Object buildRequest(float a, float b, Object c, Object d, float e, float f, float g) {
        LottieFrameInfo request = (LottieFrameInfo) this.action;
        request.set(a, b, c, d, e, f, g);
        return this.getValue(request);
    }

    /**
     * Type 5: the pool and both transcoders that transcode relies on.
     */
    public DeepLinkRequest(@NonNull BitmapPool pool, @NonNull ResourceTranscoder bitmapTranscoder, @NonNull ResourceTranscoder drawableTranscoder) {

        this.type = 5;
        this.action = pool;
        this.mimeType = bitmapTranscoder;
        this.uri = drawableTranscoder;

    }

    /**
     * With no NativeAd in uri, the callback gets an error and no view is built. Otherwise it
     * inflates the large or medium layout into a fresh LinearLayout and hands that parent to the
     * callback.
     */
    public void populateNativeAd(final Activity activity, String id, boolean isLarge, final AdLoadCallback callback) {
        if (((NativeAd) this.uri) == null) {
            callback.onAdError(AdsEnum.ADS_ADMOB_MEDIATION, "NativeAdvancedAds Id null");
            return;
        }
        LinearLayout parent = new LinearLayout(activity);
        NativeAdView adView;
        // Inflating with attach set to false lets the explicit addView below place the ad view in
        // the parent.
        if (isLarge) {
            adView = (NativeAdView) activity.getLayoutInflater().inflate(LayoutIds.ad_admob_native_large, parent, false);
        } else {
            adView = (NativeAdView) activity.getLayoutInflater().inflate(LayoutIds.ad_admob_native_medium, parent, false);
        }
        parent.addView(adView);
        callback.onAdLoaded(parent);
        // Binds the held ad to its view once the layout has been delivered.
        adView.setNativeAd((NativeAd) this.uri);
    }

    public DeepLinkRequest(@NonNull ViewPager2 viewPager, @NonNull Object component, @NonNull RecyclerView recyclerView) {
        this.type = 2;
        this.action = viewPager;
        this.mimeType = component;
        this.uri = recyclerView;
    }

    /**
     * Type 1: any of the three may be null, and toString then leaves that part out.
     */
    public DeepLinkRequest(@Nullable Uri uri, @Nullable String action, @Nullable String mimeType) {
        this.type = 1;
        this.uri = uri;
        this.action = action;
        this.mimeType = mimeType;
    }

    /**
     * Copies the intent's data URI, action and MIME type into a type 1 request.
     */
    public DeepLinkRequest(Intent intent) {
        this(intent.getData(), intent.getAction(), intent.getType());
    }

    @NonNull
    @Override
    public String toString() {
        switch (this.type) {
            default:
                return super.toString();
            case 1: {

                StringBuilder sb = new StringBuilder("NavDeepLinkRequest").append("{");
                if (((Uri) this.uri) != null) {
                    sb.append(" uri=");
                    sb.append(String.valueOf((Uri) this.uri));
                }
                if (((String) this.action) != null) {
                    sb.append(" action=");
                    sb.append((String) this.action);
                }
                if (((String) this.mimeType) != null) {
                    sb.append(" mimetype=");
                    sb.append((String) this.mimeType);
                }
                sb.append(" }");
                // Kotlin runtime non-null check on the built text; its result is not kept, and the
                // string is rebuilt for the return.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sb.toString(), "sb.toString()");
                return sb.toString();
            }

        }
    }


    /**
     * Type 7: the root coordinator, the content binding and the coordinator layout.
     */
    public DeepLinkRequest(@NonNull CoordinatorLayout rootView,
                           @NonNull androidx.viewbinding.ViewBinding content,
                           @NonNull CoordinatorLayout coordinatorLayout) {
        this.type = 7;
        this.action = rootView;
        this.mimeType = content;
        this.uri = coordinatorLayout;

    }

    /**
     * Type 6: the drawer root, a nested request and the drawer layout.
     */
    public DeepLinkRequest(@NonNull DrawerLayout rootView,
                           @NonNull DeepLinkRequest included,
                           @NonNull DrawerLayout drawerLayout) {

        this.type = 6;
        this.action = rootView;
        this.mimeType = included;
        this.uri = drawerLayout;
    }

    /**
     * For every type except 4, action and mimeType get fixed strings and uri stays null. Type 4
     * gets a fresh LottieFrameInfo.
     */
    public DeepLinkRequest(int type) {
        this.type = type;
        if (this.type != 4) {
            this.action = "AdmobMediationNative";
            this.mimeType = "ca-app-pub-3940256099942544/2247696110";
        } else {
            this.action = new LottieFrameInfo();
            this.uri = null;
        }
    }

}

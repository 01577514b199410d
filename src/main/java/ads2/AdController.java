package ads2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import ads.network.AdApiClient;
import app.drawables.DimenRes;
import engine.app.enginev4.AdsEnum;
import listeners.AdLoadCallback;
import request.RequestParams;

/**
 * Shows the engine's own (in-house) ads: an image banner, or an HTML page in a WebView. It keeps
 * what a click on the ad opens.
 */
public class AdController {
    public String campType;
    public String clickValue;
    public String clickLink;
    public Display display;

    /**
     * A deep-link campaign hands its type and value to the dashboard, which acts on them as on a push's.
     */
    public static void openDeepLink(AdController owner, Context context, String campType, String clickValue) {
        Intent intent = new Intent("Exit_Mapper_For_App");
        intent.putExtra("click_type", campType);
        intent.putExtra("click_value", clickValue);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Loads the campaign image into the container and reports the container once it is there.
     */
    public static void renderBanner(AdController owner, Context context, final LinearLayout container, String src,
                                    ViewGroup.LayoutParams params, final AdLoadCallback listener) {
        final ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        container.removeAllViews();
        container.addView(imageView);
        Picasso.get().load(src).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                listener.onAdLoaded(container);
            }

            @Override
            public void onError(Exception e) {
                listener.onAdFailed(AdsEnum.ADS_INHOUSE, String.valueOf(e.getMessage()));
            }
        });
    }

    /**
     * Shows the campaign's HTML in a WebView inside the given layout.
     */
    public static void renderHtmlAd(AdController owner, String campType, LinearLayout container, String html,
                                    AdLoadCallback listener) {
        WebView webView = new WebView(container.getContext());
        webView.setWebViewClient(new HtmlWebViewClient());
        webView.loadData(html, "text/html", null);
        container.addView(webView);
    }

    /**
     * Requests an in-house native ad for the placement from the engine's server.
     */
    public void showNativeMedium(Activity activity, String placement, AdLoadCallback callback) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) activity.getResources().getDimension(DimenRes.native_medium_height)));
        layout.setOnClickListener(new AdClickListener(this, activity));
        AdApiClient client = new AdApiClient(activity,
                new InhouseAdListener(this, activity, layout, layout.getLayoutParams(), callback), 6);
        client.setPlacement(placement);
        client.requestInhouseBanner(new RequestParams());
    }
}

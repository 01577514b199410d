/*
 * A tap clears AppOpenAdsHandler.canShowAd and then opens the configured alternate URL in an
 * external viewer.
 */
package ads2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ads.config.AdConfig2;
import engine.app.openads.AppOpenAdsHandler;

public class OpenAltLinkClickListener implements View.OnClickListener {
    public final Context context;

    public OpenAltLinkClickListener(AdUtils adUtils, Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        try {
            // Set before the launch, so the flag stays false even if starting the activity throws.
            AppOpenAdsHandler.canShowAd = false;
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig2.OPEN_ALT_LINK_URL)));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}

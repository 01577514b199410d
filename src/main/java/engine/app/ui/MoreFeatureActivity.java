/*
 * Shows a banner that Picasso loads from the bannerurl extra. Tapping the card opens the clickurl
 * extra in whichever app handles that link. The link is read once in onCreate into a field that
 * the click listener reads later.
 */
package engine.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.squareup.picasso.Picasso;

import engine.app.openads.AppOpenAdsHandler;

import app.resources2.LayoutIds;
import app.drawables.ViewIds;

public class MoreFeatureActivity extends Activity {
    public String clickUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.more_feature_layout);

        CardView cardView = (CardView) findViewById(ViewIds.cardView_dp);
        ImageView imageView = (ImageView)findViewById(ViewIds.image1);

        final Intent intent = getIntent();
        clickUrl = intent.getStringExtra("clickurl");
        String  bannerUrl= intent.getStringExtra("bannerurl");
        // With no banner URL the image view keeps whatever the layout gives it.
        if (bannerUrl != null) {
            Picasso p = Picasso.get();
            p.load(bannerUrl).into(imageView);
        }

        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickUrl != null) {
                    try {
                        // Clears the app-open ad handler's static flag before the external view
                        // starts; this screen never sets it back to true.
                        AppOpenAdsHandler.canShowAd = false;
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}

/*
 * Shows a prompt screen with a banner ad and an optional header, footer and icon, all taken from
 * the launching intent's extras. onCreate inflates the layout, gets the shared AHandler singleton,
 * adds its banner view to the bottom container and then applies the extras. onDestroy calls
 * release on the same singleton before the superclass teardown.
 */
package engine.app.campaign.utils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import engine.app.adshandler.AHandler;

import app.context.SharedHolder;

import app.drawables.ViewIds;
import app.resources2.LayoutIds;

public class AdPromptActivity extends AppCompatActivity {

    public AHandler adHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call must come before setContentView, because Android requires window features to
        // be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.adprompt);
        // Takes the shared holder's lock without reading from it
        synchronized (SharedHolder.class) {}
        adHandler = AHandler.getInstance();
        ((LinearLayout) (findViewById(ViewIds.layoutBottom))).addView(adHandler.getBannerView(this));
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getExtras() != null) {
                // The empty default makes a missing extra behave like a blank one, so the check
                // below hides the header instead of showing nothing.
                String str = intent.getExtras().getString("_header", "");
                String str2 = intent.getExtras().getString("_footer", "");
                final boolean bool = intent.getExtras().getBoolean("_is_icon");
                TextView textFooter = (TextView) findViewById(ViewIds.tv_subTitle);
                TextView textHeader = (TextView) findViewById(ViewIds.tv_title);
                ImageView icon = (ImageView) findViewById(ViewIds.iv_icon);
                // An empty value, or "na" in any letter case such as "NA", removes the header with
                // GONE so it takes no space; any other value becomes its text.
                if (str.equalsIgnoreCase("") || str.equalsIgnoreCase("na")) {
                    textHeader.setVisibility(View.GONE);
                } else {
                    textHeader.setText(str);
                }
                if (str2.equalsIgnoreCase("") || str2.equalsIgnoreCase("na")) {
                    textFooter.setVisibility(View.GONE);
                } else {
                    textFooter.setText(str2);
                }
                if (bool) {
                    icon.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE, unlike the GONE used for the texts, keeps the icon's space in the
                    // layout, so the rest of the screen does not shift when the icon is hidden.
                    icon.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        AHandler.getInstance().release();
        super.onDestroy();
    }
}

/*
 * Shows a campaign screen with a toolbar whose up arrow is enabled, plus a title, subtitle and
 * icon set from the launching intent's extras. onCreate records the screen width, the shared
 * AHandler, a ContextHolder over this activity, an inflater, and the SharedHolder instance read
 * under that class's lock, then fills the views. onDestroy calls release on the AHandler
 * singleton, and onOptionsItemSelected finishes the activity for one fixed item id.
 */
package engine.app.campaign.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import engine.app.adshandler.AHandler;

import app.context.ContextHolder;
import app.context.SharedHolder;

import java.util.Objects;

import app.drawables.ViewIds;
import app.resources2.LayoutIds;

public class CampaignAllActivity extends AppCompatActivity {

    public AHandler adHandler;
    public ContextHolder adapter;
    public Activity activity;
    public LayoutInflater inflater;
    public TextView subTitleView;
    public TextView titleView;
    public ImageView iconView;
    public SharedHolder adConfig;
    public int screenWidth;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.campaign_all_activity);
        setSupportActionBar((Toolbar) findViewById(ViewIds.campaignToolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // getSize fills the Point with the default display's size in pixels, and its x field is
        // kept as the width.
        display.getSize(size);
        this.screenWidth = size.x;
        this.adHandler = AHandler.getInstance();
        this.activity = this;
        this.adapter = new ContextHolder(this);
        this.inflater = LayoutInflater.from(this);
        LinearLayout campaignContainer = (LinearLayout) findViewById(ViewIds.campaignContainer);
        SharedHolder config;
        // The instance is read while holding the SharedHolder class lock, the same lock that
        // AdPromptActivity takes with an empty block.
        synchronized (SharedHolder.class) {
            config = SharedHolder.instance;
        }
        this.adConfig = config;
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getExtras() != null) {
                // Unlike AdPromptActivity, this code applies no default and no "na" check, so
                // whatever the extras hold, including null for a missing key, goes straight to
                // setText.
                String str = intent.getExtras().getString("_header");
                String str2 = intent.getExtras().getString("_footer");
                boolean bool = intent.getExtras().getBoolean("_is_icon");
                this.subTitleView = (TextView) findViewById(ViewIds.tv_subTitle);
                this.titleView = (TextView) findViewById(ViewIds.tv_title);
                this.iconView = (ImageView) findViewById(ViewIds.iv_icon);
                this.titleView.setText(str);
                this.subTitleView.setText(str2);
                if (bool) {
                    this.iconView.setVisibility(View.VISIBLE);
                } else {
                    this.iconView.setVisibility(View.INVISIBLE);
                }
            }
        }
        // Throws NullPointerException if SharedHolder.instance was null when read above, after the
        // views have already been filled.
        Objects.requireNonNull(this.adConfig);
    }

    @Override
    public void onDestroy() {
        AHandler.getInstance().release();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only an item whose id equals this fixed value closes the screen, and every item is still
        // passed on to the superclass afterwards.
        if (menuItem.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

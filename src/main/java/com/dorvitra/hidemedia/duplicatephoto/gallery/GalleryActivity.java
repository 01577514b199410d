/*
 * Full-screen horizontal pager over the images held in the GallerySession singleton, which must
 * already hold items and currentIndex before this activity starts. onCreate wires a GalleryAdapter
 * into a DiscreteScrollView and opens it at currentIndex. The scroll and item-change callbacks
 * recolour each page's overlay view, blending between two colours as the pages move. The share
 * button sends the current image through a FileProvider URI, and the home button finishes the
 * activity.
 */
package com.dorvitra.hidemedia.duplicatephoto.gallery;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.squareup.picasso.Picasso;
import com.dorvitra.hidemedia.main.ui.activities.BaseActivity;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import engine.app.adshandler.AHandler;

import app.resources2.ColorRes;
import app.resources2.IdResources;
import app.resources2.LayoutIds;
import app.resources2.StringRes;

import java.io.File;

import gallerystate.GallerySession;

public class GalleryActivity extends BaseActivity
        implements DiscreteScrollView.OnItemChangedListener<GalleryAdapter.GalleryViewHolder>,
        DiscreteScrollView.ScrollListener<GalleryAdapter.GalleryViewHolder>, View.OnClickListener {
    public ArgbEvaluator argbEvaluator;
    public int currentItemOverlayColor;
    public int itemOverlayColor;
    public DiscreteScrollView itemPicker;
    public boolean shareStarted=false;

    /**
     * ArgbEvaluator blends each colour channel separately: v = 0 gives startValue, v = 1 gives
     * endValue, and v = 0.5 gives the midpoint. It depends on argbEvaluator, which is only set in
     * onCreate.
     */
    public final int interpolateColor(float v, int startValue, int endValue) {
        return (int) argbEvaluator.evaluate(v, startValue, endValue);
    }

    @Override
    public void onCurrentItemChanged(GalleryAdapter.GalleryViewHolder viewHolder, int i) {
        // The settled page's holder can be null, so only an existing overlay gets the current-item
        // colour.
        if (viewHolder != null) {
            viewHolder.overlayView.setBackgroundColor(currentItemOverlayColor);
        }
    }

    /** While paging, the overlays of the two pages trade colours in step with the scroll. */
    @Override
    public void onScroll(float scrollPosition, int currentPosition, int newPosition,
                         GalleryAdapter.GalleryViewHolder currentHolder, GalleryAdapter.GalleryViewHolder newCurrent) {
        // The absolute value covers scrolling in either direction. At 0.25, the leaving page's
        // overlay is a quarter of the way to itemOverlayColor and the arriving page's overlay is a
        // quarter of the way to currentItemOverlayColor.
        float fraction = Math.abs(scrollPosition);
        if (currentHolder != null) {
            currentHolder.overlayView.setBackgroundColor(interpolateColor(fraction, currentItemOverlayColor, itemOverlayColor));
        }
        if (newCurrent != null) {
            newCurrent.overlayView.setBackgroundColor(interpolateColor(fraction, itemOverlayColor, currentItemOverlayColor));
        }
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == IdResources.home) {
            finish();
        } else if (id == IdResources.fab_share && !shareStarted) {
                // The authority is the package name plus ".provider", which must match the
                // FileProvider declared for the app. The path comes from the session item at the
                // picker's current position.
                Uri parse = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(GallerySession.getInstance().items.get(this.itemPicker.getCurrentItem()).path));
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                intent.putExtra("android.intent.extra.STREAM", parse);
                startActivity(Intent.createChooser(intent, getString(StringRes.share)));
                // The reset is queued on the main thread, so it always runs after shareStarted is
                // set to true on the next line.
                new Handler().postDelayed(() -> shareStarted = false, 200);
                shareStarted=true;
        }
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing translucency and letting the window draw the system bar background is what
        // allows the white status bar colour to take effect.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, ColorRes.white));
        setContentView(LayoutIds.activity_gallery);
        this.argbEvaluator = new ArgbEvaluator();
        this.currentItemOverlayColor = ContextCompat.getColor(this, ColorRes.galleryCurrentItemOverlay);
        this.itemOverlayColor = ContextCompat.getColor(this, ColorRes.galleryItemOverlay);
        this.itemPicker = (DiscreteScrollView) findViewById(IdResources.item_picker);
        System.out.println("GalleryActivity.onCreate "+GallerySession.getInstance().items);
        // The adapter receives the session's own list rather than a snapshot, so it pages over
        // whatever that list holds.
        this.itemPicker.setAdapter(new GalleryAdapter(this, GallerySession.getInstance().items));
        itemPicker.addScrollListener(this);
        this.itemPicker.addOnItemChangedListener(this);
        // Opens on the image that was chosen before launch instead of the first page.
        this.itemPicker.scrollToPosition(GallerySession.getInstance().currentIndex);
        findViewById(IdResources.home).setOnClickListener(this);
        findViewById(IdResources.fab_share).setOnClickListener(this);
        ((LinearLayout) findViewById(IdResources.adsbanner)).addView(AHandler.getInstance().getBannerView(this));
    }

    public void onDestroy() {
        super.onDestroy();

        Picasso.get();
    }
}

/*
 * Shows the purchase plans held in BillingHolder, plays a promo video when AdConfig2 gives a URL
 * for one, and starts a store purchase for the chosen plan through InAppBillingManager. The
 * manager reports back through the PurchaseCallback methods. onPurchasesHandled matches the bought
 * product ids against the plan list, records each matched tier in SubscriptionStatus and in the
 * AdConfig2 flags, then shows the upgrade dialog. selectedPlanName is shared between plan taps,
 * startPurchase and the dialog text. Both buttons and back leave through finishPage, which returns
 * RESULT_OK.
 */
package engine.app.inapp;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.dorvitra.hidemedia.R;

import java.util.ArrayList;
import java.util.List;

import app.ads.config.AdConfig2;
import app.ads.config.BillingHolder;
import app.billing.DialogClickListener;
import app.billing.InAppBillingManager;
import app.billing.SubscriptionStatus;
import app.billing.VideoErrorListener;
import app.billing.VideoPreparedListener;
import callback.PurchaseCallback;
import engine.app.server.v2.Billing;
import listener.PlanSelectListener;
import motion.DispatchRunnable;
import prefs.AppPrefs;
import purchase.adapter.PurchaseListAdapter;

/**
 * The premium page the app opens (from the splash route, the menu and the limit prompts): the
 * plans of the engine's config in a list, a promo video (or its still image), Subscribe and
 * "continue with ads". A purchase unlocks its tier; leaving returns RESULT_OK.
 */
public class BillingListActivityNew extends AppCompatActivity implements PlanSelectListener, PurchaseCallback {
    public static final int DEFAULT_INDEX = 0;

    public VideoView videoView;
    public ImageView placeholderImage;
    public ImageView loaderImage;
    public AppPrefs dataHub;
    public ArrayList<Billing> billingList;
    public PurchaseListAdapter adapter;
    public InAppBillingManager billingHelper;
    /**
     * Set by a plan tap or by startPurchase and put into the upgrade dialog's text, so the dialog
     * shows an empty name if neither ran.
     */
    public String selectedPlanName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billing_list_layout);
        dataHub = new AppPrefs(this);
        // With no list in the holder the page gets an empty one, so the size checks below never
        // meet null and no plans are shown.
        billingList = BillingHolder.instance.billingList != null ? BillingHolder.instance.billingList : new ArrayList<>();
        billingHelper = new InAppBillingManager(this, this);
        videoView = findViewById(R.id.videoView);
        placeholderImage = findViewById(R.id.imageViewMadel);
        loaderImage = findViewById(R.id.iv_loader);
        // An empty title keeps the layout's own title, while the subtitle is always set from the
        // config.
        if (!AdConfig2.titleText.isEmpty()) {
            ((TextView) findViewById(R.id.title)).setText(Html.fromHtml(AdConfig2.titleText));
        }
        ((TextView) findViewById(R.id.subscribe_title)).setText(Html.fromHtml(AdConfig2.subtitleText));
        // Without a video URL the loader image is hidden at once, since no prepare or error
        // callback will ever arrive to hide it.
        if (!AdConfig2.videoThumbnailUrl.isEmpty()) {
            videoView.setOnPreparedListener(new VideoPreparedListener(this));
            videoView.setOnErrorListener(new VideoErrorListener(this));
            videoView.setVideoURI(Uri.parse(AdConfig2.videoThumbnailUrl));
            videoView.start();
        } else {
            loaderImage.setVisibility(View.GONE);
        }
        RecyclerView plans = findViewById(R.id.mRecyclerView);
        plans.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PurchaseListAdapter(this, billingList, this);
        plans.setAdapter(adapter);
        // Posted to the main looper, so DispatchRunnable runs on a later pass of the main thread,
        // after onCreate has returned and the list has its adapter.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, plans));
        // Subscribe buys the adapter's selectedPosition, not the position that onItemClick saw;
        // startPurchase drops any position out of range.
        findViewById(R.id.subs_now).setOnClickListener(v -> startPurchase(adapter.selectedPosition));
        findViewById(R.id.conti_with_ads).setOnClickListener(v -> finishPage());
        findViewById(R.id.iv_cross).setOnClickListener(v -> finishPage());
    }

    @Override
    public void onPlanClick(View view, int position) {
        startPurchase(position);
    }

    @Override
    public void onItemClick(View view, int position) {
        // A tap outside the list's range leaves the previous plan name in place.
        if (position >= 0 && position < billingList.size()) {
            selectedPlanName = billingList.get(position).productOfferText;
        }
    }

    /** Starts the store's purchase of a plan; a premium user is told they already have it. */
    public final void startPurchase(int position) {
        // With an empty plan list every position returns here, so no store flow starts.
        if (position < 0 || position >= billingList.size()) {
            return;
        }
        if (AdConfig2.isPremiumUser(this)) {
            Toast.makeText(this, getString(R.string.already_premium), Toast.LENGTH_SHORT).show();
            return;
        }
        Billing billing = billingList.get(position);
        selectedPlanName = billing.productOfferText;
        // Only a billingType of "pro", in any letter case, is a one-time in-app product. For
        // example "PRO" gives INAPP, while "monthly" or any other text gives SUBS.
        String type = "pro".equalsIgnoreCase(billing.billingType) ? BillingClient.ProductType.INAPP : BillingClient.ProductType.SUBS;
        ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>();
        products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(billing.productId).setProductType(type).build());
        // The manager is given the product id both here and inside the one-product list before it
        // connects.
        billingHelper.pendingProductId = billing.productId;
        billingHelper.startConnection(type, products, false);
    }

    @Override
    public void onPurchasesHandled(List<Purchase> purchases) {
        SubscriptionStatus status = new SubscriptionStatus(this);
        boolean upgraded = false;
        // Each purchase is checked against every plan, and a plan matches when its productId is
        // among the purchase's products. For example, a purchase with products ["m1"] and a plan
        // with productId "m1" and billingType "monthly" sets the monthly tier in both places.
        for (Purchase purchase : purchases) {
            for (Billing billing : billingList) {
                if (!purchase.getProducts().contains(billing.productId)) {
                    continue;
                }
                // A match counts as an upgrade even if its billingType is none of the six cases,
                // which records no tier.
                upgraded = true;
                switch (billing.billingType) {
                    case "weekly": status.setWeekly(true); AdConfig2.weeklyPurchased = true; break;
                    case "monthly": status.setMonthly(true); AdConfig2.monthlyPurchased = true; break;
                    case "quarterly": status.setQuarterly(true); AdConfig2.quarterlyPurchased = true; break;
                    case "halfYear": status.setHalfYear(true); AdConfig2.halfYearPurchased = true; break;
                    case "yearly": status.setYearly(true); AdConfig2.yearlyPurchased = true; break;
                    case "pro": status.setPro(true); AdConfig2.proPurchased = true; break;
                }
            }
        }
        // The dialog shows once per callback however many plans matched; an empty or unmatched
        // list shows nothing.
        if (upgraded) {
            showUpgradeDialog();
        }
    }

    @Override
    public void onInvalidPurchase(List<String> productIds) {
        Toast.makeText(this, "Purchase could not be verified", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPurchaseCancelled(String productId) {
        Toast.makeText(this, "Purchase cancelled", Toast.LENGTH_SHORT).show();
    }

    /** "You have been upgraded": restart now (DialogClickListener 1) or later (0). */
    public final void showUpgradeDialog() {
        Dialog dialog = new Dialog(this);
        if (dialog.getWindow() != null) {
            // A transparent window lets the purchase_ok layout's own background shape show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Android requires window features to be requested before content is set, so this call
        // must stay above setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be cancelled, so the user must pick one of its two buttons.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.purchase_ok);
        ((TextView) dialog.findViewById(R.id.tv_description)).setText(
                Html.fromHtml("You have been upgraded to <b>" + selectedPlanName + "</b> successfully."));
        dialog.findViewById(R.id.restartNow).setOnClickListener(new DialogClickListener(dialog, this, 1));
        dialog.findViewById(R.id.restartLater).setOnClickListener(new DialogClickListener(dialog, this, 0));
        dialog.show();
    }

    public final void finishPage() {
        // The launching intent is returned with RESULT_OK whichever way the page is left.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called; finishPage does the finishing itself.
        finishPage();
    }
}

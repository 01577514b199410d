/*
 * Shows a grid of purchasable plans taken from the shared billing list, lets the user pick one,
 * starts a store purchase for it and records the outcome. onCreate binds the views, fills the
 * RecyclerView with a PurchaseGridAdapter over BillingHolder.instance.billingList and labels the
 * subscribe button for the first plan. Plan taps arrive in onPlanClick, which stores
 * selectedIndex; the subscribe button then runs updatePlanButton with the purchase flag set, which
 * leads to startPurchase, launchPurchaseFlow and InAppBillingManager. Results return through the
 * PurchaseCallback methods, which update SubscriptionStatus and the static AdConfig2 purchased
 * flags, report through reportPurchase and show a success dialog. Those static flags gate both the
 * button label and the purchase launch, using the tier order weekly, monthly, quarterly, halfYear,
 * yearly, pro.
 */
package engine.app.inapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.squareup.picasso.Picasso;

import purchase.adapter.PurchaseGridAdapter;

import engine.app.openads.AppOpenAdsHandler;
import engine.app.server.v2.Billing;
import engine.app.server.v2.DataHubConstant;

import java.util.ArrayList;
import java.util.List;

import prefs.AppPrefs;

import app.billing.GridButtonClickListener;
import app.billing.InAppBillingManager;
import app.billing.SubscriptionStatus;

import app.ads.glue.EngineState;

import app.listeners.ActionClickListener;

import listener.PlanSelectListener;
import callback.PurchaseCallback;

import res.R;

import app.ads.config.AdConfig2;
import app.ads.config.BillingHolder;

import ads2.AdUtils;

import analytics.Analytics;

/**
 * @noinspection ALL
 */
@SuppressWarnings({"ALL", "deprecation"})
public class BillingListActivityGrid extends Activity implements PlanSelectListener, View.OnClickListener, PurchaseCallback {

    // Static, so it is shared by every instance; onCreate sets it from this activity's own package
    // on each creation.
    public static String packageName;
    public TextView continueWithAdsView;
    public Button subscribeButton;
    public ImageView closeButton;
    public AppCompatImageView thumbnailView;
    public AppCompatTextView manageSubsView, manageSubsDetailsView;
    // Set in onCreate to the same list object held by BillingHolder.instance, so a change through
    // either reference is visible through the other.
    public ArrayList<Billing> billingList;
    // Holds the "FromSplash" extra; the visibility rule in onCreate compares it to "true" ignoring
    // case.
    public String fromSplash;
    public PurchaseGridAdapter adapter;
    public InAppBillingManager billingHelper;
    public SubscriptionStatus subscriptionStatus;
    public AppPrefs dataHub;
    // The productOfferText of the plan last handled by updatePlanButton or startPurchase, shown by
    // name in the success dialog.
    public String selectedPlanName;
    // Index into billingList of the plan last tapped; it starts at 0 so that it matches the
    // initial updatePlanButton(0, false) call.
    public int selectedIndex = 0;
    // Set only when the remote image is loaded; otherwise it stays null and null is what
    // reportPurchase passes on.
    public String thumbnailUrl; // sent with purchase reports
    // onCreate overwrites this with the "Billing_PageId" extra, and reportPurchase sends it with
    // full reports.
    public String pageId = "";

    // region Lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billing_list_grid_layout);

        // Logs the page-open analytics event once for each creation, before any view is bound.
        Analytics.logEvent(BillingListActivityGrid.this, "INAPP_PAGE_OPEN");

        packageName = BillingListActivityGrid.this.getPackageName();

        // Reads the launch options that decide link visibility and report tagging further down.
        if (getIntent() != null) {
            boolean isShowBackArrow = getIntent().getBooleanExtra("isShowBackArrow", false);
            fromSplash = getIntent().getStringExtra("FromSplash");
            pageId = getIntent().getStringExtra("Billing_PageId");
        }
        dataHub = new AppPrefs(BillingListActivityGrid.this);
        subscriptionStatus = new SubscriptionStatus(BillingListActivityGrid.this);
        // Takes the list by reference, so the adapter, onPlanClick and updatePlanButton all index
        // the same items.
        billingList = BillingHolder.instance.billingList;

        closeButton = findViewById(R.id.iv_cross);
        manageSubsView = findViewById(R.id.manange_subs);
        manageSubsDetailsView = findViewById(R.id.manage_subs_details);
        TextView titleView = findViewById(R.id.title);
        TextView subscribeTitleView = findViewById(R.id.subscribe_title);
        thumbnailView = findViewById(R.id.imageViewMadel);

        // This activity is both the context and the PurchaseCallback, so purchase results come
        // back to onPurchasesHandled, onInvalidPurchase and onPurchaseCancelled below.
        billingHelper = new InAppBillingManager(BillingListActivityGrid.this, BillingListActivityGrid.this);
        subscribeButton = findViewById(R.id.subs_now);
        continueWithAdsView = findViewById(R.id.conti_with_ads);
        // ORs in the underline flag so the paint flags the view already has are kept.
        continueWithAdsView.setPaintFlags(continueWithAdsView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Per-package branches are currently empty.
        if (packageName != null && (packageName.contains("acmeapps") || packageName.contains("acme"))) {
        } else if (packageName != null && packageName.contains("globex")) {
        } else if (packageName.equalsIgnoreCase("com.initech.shareall")) {
            // ShareAll
        } else if (packageName.equalsIgnoreCase("app.phone2location")) {
            // Phone to Location
        } else if (packageName.equalsIgnoreCase("com.initech.fourgspeed")) {
        } else if (packageName.equalsIgnoreCase("com.globex.qrscanner")) {
        } else {
        }

        // Premium users get a visible close button, although the splash rule further down has the
        // final say over its visibility.
        if (AdConfig2.isPremiumUser(BillingListActivityGrid.this)) {
            closeButton.setVisibility(View.VISIBLE);
            if (packageName == null || packageName.contains("acmeapps") || packageName.contains("acme")) {
                // do nothing
            } else if (packageName != null && packageName.contains("globex")) {
                // do nothing
            } else if (packageName.equalsIgnoreCase("com.initech.shareall")) {
                // ShareAll
                // do nothing
            } else if (packageName.equalsIgnoreCase("app.phone2location")) {
                // Phone to Location
                // do nothing
            } else if (packageName.equalsIgnoreCase("com.initech.fourgspeed")) {
               // do nothing
            } else if (packageName.equalsIgnoreCase("com.globex.qrscanner")) {
                // do nothing
            } else {
                // do nothing
            }
        }

        // The title and subtitle come from the static AdConfig2 fields, not from the layout.
        titleView.setText(AdConfig2.titleText);
        subscribeTitleView.setText(AdConfig2.subtitleText);
        // All four views share this activity as their listener; onClick tells them apart by view
        // id.
        subscribeButton.setOnClickListener(this);
        continueWithAdsView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        manageSubsView.setOnClickListener(this);

        String videoUrl = AdConfig2.videoThumbnailUrl;
        String imageUrl = AdConfig2.thumbnailUrl;
        // The remote image is used only when the URL is non-empty and the device is online. In
        // every other case the bundled drawable is set as the background.
        if (imageUrl != null && !imageUrl.isEmpty() && AdUtils.isOnline(BillingListActivityGrid.this)) {
            thumbnailUrl = imageUrl;
            // The bundled thumbnail is shown as a placeholder while Picasso loads the remote
            // image.
            Picasso.get().load(imageUrl).placeholder(R.drawable.inapp_video_thumbnail).into(thumbnailView);
        } else {
            thumbnailView.setBackgroundResource(R.drawable.inapp_video_thumbnail);
        }
        RecyclerView mRecyclerView = findViewById(R.id.mRecyclerView);
        // The adapter is built only for a non-empty list. With no plans, adapter stays null and
        // onClick ignores the subscribe button.
        if (billingList != null && billingList.size() > 0) {
            adapter = new PurchaseGridAdapter(BillingListActivityGrid.this, billingList, BillingListActivityGrid.this);
            mRecyclerView.setAdapter(adapter);
        }
        TextView dontShowView = findViewById(R.id.dont_show);
        // Takes the continue link's paint flags plus underline, so both text links are drawn
        // alike.
        dontShowView.setPaintFlags(continueWithAdsView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Runs after the premium check, so it decides the final close-button state. Coming from
        // the splash with dontShowAgain set hides the close button and shows both text links; any
        // other case shows the close button and removes both links from the layout.
        if (fromSplash.equalsIgnoreCase("true") && AdConfig2.dontShowAgain.equals("true")) {
            closeButton.setVisibility(View.INVISIBLE);
            dontShowView.setVisibility(View.VISIBLE);
            continueWithAdsView.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.VISIBLE);
            continueWithAdsView.setVisibility(View.GONE);
            dontShowView.setVisibility(View.GONE);
        }

        // The don't-show link is handled by GridButtonClickListener with argument 0; the dialog's
        // restart button uses the same class with 1.
        dontShowView.setOnClickListener(new GridButtonClickListener(BillingListActivityGrid.this, 0));

        // Labels the button for the first plan without starting a purchase.
        updatePlanButton(0, false);
    }

    // endregion

    // region Interface Methods

    @Override
    public void onPositionChanged(int position) {}

    @Override
    public void onPlanClick(View v, int position) {
        // Logged on every plan tap, before the index is stored.
        Analytics.logEvent(BillingListActivityGrid.this, "INAPP_PAGE_PURCHASE_BUTTON_CLICK");

        // Stored for the subscribe button, which later passes this index to updatePlanButton.
        selectedIndex = position;
        Billing billingItem = billingList.get(position);

        String trialDescription = billingItem.iapTrialDes;
        Log.d("BillingListActivity ", "setPlanDetails A13 :" + trialDescription);
        // When the trial text has both '#' and '/', it is rebuilt as the text before the first
        // '#', then the plan price, then everything from the first '/' onward. For example, "3
        // days free, then #/month" with price "$4.99" becomes "3 days free, then $4.99/month".
        // Without both markers the details view keeps its previous text.
        if (!trialDescription.trim().isEmpty()) {
            if (trialDescription.contains("#") && trialDescription.contains("/")) {
                String beforeSlash = trialDescription.substring(0, trialDescription.indexOf("#"));
                String afterSlash = trialDescription.substring(trialDescription.indexOf("/"));

                // The price goes through Html.fromHtml so that markup or entities in it become
                // plain text.
                String m_text = Html.fromHtml(billingItem.productPrice).toString();
                String formattedText = beforeSlash + m_text + afterSlash;
                manageSubsDetailsView.setText(formattedText);
            }
        }

        String billingType = billingItem.billingType;
        // Only the listed types change the button; a type outside the list leaves the label and
        // selection styling as they were.
        switch (billingType) {
            case "weekly":
            case "monthly":
            case "quarterly":
            case "halfYear":
            case "yearly":
            case "pro":
            case "free":
                if (!AdConfig2.isPremiumUser(BillingListActivityGrid.this)) {
                    // Sets the plan's own text first; updatePlanButton below may then replace it
                    // with "Upgrade Subscription" or "Subscribed".
                    subscribeButton.setText(billingItem.buttonText);
                }
                updatePlanButton(position, false);
                break;
        }
    }

    @Override
    public void onItemAction(View action, String item) {
        return;
    }

    @Override
    public void onPurchasesHandled(List<Purchase> purchases) {
        Analytics.logEvent(BillingListActivityGrid.this, "AN_BILLING_PAGE_PURCHASE_SUCCESSFULL");
        // Each purchase's product ids are matched against every billing item, so the result
        // depends on the shared list, not on the plan currently selected.
        for (Purchase purchase : purchases) {
            List<String> sku = purchase.getProducts();
            for (Billing billingItem : BillingHolder.instance.billingList) {
                // There is no "free" case, so a matched free item sets no flag and opens no
                // dialog.
                switch (billingItem.billingType) {
                    case "weekly":
                        if (sku.contains(billingItem.productId)) {
                            // Persists the flag in SubscriptionStatus, then copies the stored
                            // value into the static AdConfig2 field that updatePlanButton and
                            // startPurchase read.
                            subscriptionStatus.setWeekly(true);
                            AdConfig2.weeklyPurchased = subscriptionStatus.getWeekly();
                            // A success dialog opens for each matching item, so a purchase that
                            // matches several items opens several dialogs.
                            showUpgradeDialog(billingItem.productId);
                        }
                        break;
                    case "monthly":
                        if (sku.contains(billingItem.productId)) {
                            subscriptionStatus.setMonthly(true);
                            AdConfig2.monthlyPurchased = subscriptionStatus.getMonthly();
                            showUpgradeDialog(billingItem.productId);
                        }
                        break;
                    case "quarterly":
                        if (sku.contains(billingItem.productId)) {
                            subscriptionStatus.setQuarterly(true);
                            AdConfig2.quarterlyPurchased = subscriptionStatus.getQuarterly();
                            showUpgradeDialog(billingItem.productId);
                        }
                        break;
                    case "halfYear":
                        if (sku.contains(billingItem.productId)) {
                            subscriptionStatus.setHalfYear(true);
                            AdConfig2.halfYearPurchased = subscriptionStatus.getHalfYear();
                            showUpgradeDialog(billingItem.productId);
                        }
                        break;
                    case "yearly":
                        if (sku.contains(billingItem.productId)) {
                            subscriptionStatus.setYearly(true);
                            AdConfig2.yearlyPurchased = subscriptionStatus.getYearly();
                            showUpgradeDialog(billingItem.productId);
                        }
                        break;
                    case "pro":
                        if (sku.contains(billingItem.productId)) {
                            subscriptionStatus.setPro(true);
                            AdConfig2.proPurchased = subscriptionStatus.getPro();
                            showUpgradeDialog(billingItem.productId);
                        }
                        break;
                }
            }
            // Every product id in the purchase is reported as "Success", whether or not it matched
            // a billing item.
            for (String item : (ArrayList<String>) purchase.getProducts()) {
                reportPurchase(item, "Success");
            }
        }
    }


    @Override
    public void onInvalidPurchase(List<String> skuList) {

        Analytics.logEvent(BillingListActivityGrid.this, "AN_BILLING_PAGE_PURCHASE_FAILED");

        // Clears the flag of every tier present in the list, whichever ids failed, and copies each
        // stored value back into AdConfig2.
        for (Billing billingItem : BillingHolder.instance.billingList) {
            switch (billingItem.billingType) {
                case "weekly":
                    subscriptionStatus.setWeekly(false);
                    AdConfig2.weeklyPurchased = subscriptionStatus.getWeekly();
                    break;
                case "monthly":
                    subscriptionStatus.setMonthly(false);
                    AdConfig2.monthlyPurchased = subscriptionStatus.getMonthly();
                    break;
                case "quarterly":
                    subscriptionStatus.setQuarterly(false);
                    AdConfig2.quarterlyPurchased = subscriptionStatus.getQuarterly();
                    break;
                case "halfYear":
                    subscriptionStatus.setHalfYear(false);
                    AdConfig2.halfYearPurchased = subscriptionStatus.getHalfYear();
                    break;
                case "yearly":
                    subscriptionStatus.setYearly(false);
                    AdConfig2.yearlyPurchased = subscriptionStatus.getYearly();
                    break;
                case "pro":
                    subscriptionStatus.setPro(false);
                    AdConfig2.proPurchased = subscriptionStatus.getPro();
                    break;
            }
        }
        // Each failed id is reported separately, after the flags are cleared.
        for (String item : skuList) {
            reportPurchase(item, "Failed");
        }
        Log.d("InAppBillingManager", "onPurchasesUpdated: listener ");
    }

    @Override
    public void onPurchaseCancelled(String item) {

        Analytics.logEvent(BillingListActivityGrid.this, "AN_BILLING_PAGE_PURCHASE_USER_CANCELED");

        // A cancel changes no purchase flag; it is only logged and reported.
        reportPurchase(item, "UserCancel");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Purchase starts only from here, and only when an adapter exists, by passing true so that
        // updatePlanButton goes on to startPurchase for the stored index.
        if (id == R.id.subs_now) {
            Analytics.logEvent(BillingListActivityGrid.this, "AN_BILLING_PAGE_ATTEMPT_SUBS");

            if (adapter != null) {
                Analytics.logEvent(BillingListActivityGrid.this, "INAPP_PAGE_PURCHASE_BUTTON_CLICK");
                updatePlanButton(selectedIndex, true);
            }
        } else if (id == R.id.conti_with_ads) {
            Analytics.logEvent(BillingListActivityGrid.this, "AN_BILLING_PAGE_CONTINUE_WITH_ADS");
            // The continue link, the close button and the back key all end through finishPage.
            finishPage();
        } else if (id == R.id.manange_subs) {
            Analytics.logEvent(BillingListActivityGrid.this, "AN_BILLING_MANAGE_SUBS_CLICK");
            // The static canShowAd flag is set to false before the external subscriptions page is
            // opened.
            AppOpenAdsHandler.canShowAd = false;

            // startActivity throws ActivityNotFoundException when no app can handle the view
            // intent; the catch only logs it, so the page stays open.
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"));
                startActivity(browserIntent);
            } catch (Exception e) {
                Log.d("BillingListActivity", "Test openPlaystoreAccount.." + e.getMessage());
            }
        } else if (id == R.id.iv_cross) {
            finishPage();
        }
    }

    // endregion

    // region Helper Methods

    public final void updatePlanButton(int position, boolean performSubscribeAction) {
        // Null checking.
        if (billingList == null || billingList.size() == 0) {
            // With an empty or missing list there is nothing to label or buy. Otherwise position
            // must be a valid index into billingList.
            return;
        }
        Billing billingItem = billingList.get(position);
        selectedPlanName = billingItem.productOfferText;
        String billingType = billingItem.billingType;
        // Each tier is offered only when neither it nor any higher tier is owned. When only a
        // lower tier is owned, the label reads "Upgrade Subscription". For example, with only
        // weekly owned, choosing monthly shows "Upgrade Subscription" and can purchase, while
        // choosing weekly shows "Subscribed" with the inactive background.
        switch (billingType) {
            case "weekly":
                if (!AdConfig2.proPurchased && !AdConfig2.yearlyPurchased && !AdConfig2.halfYearPurchased
                        && !AdConfig2.quarterlyPurchased && !AdConfig2.monthlyPurchased && !AdConfig2.weeklyPurchased) {
                    Analytics.logEvent(BillingListActivityGrid.this, "INAPP_PAGE_PURCHASE_ITEM_SELECTED_Billing_Weekly");
                    subscribeButton.setBackground(getResources().getDrawable(R.drawable.inapp_rounded_btn));
                    subscribeButton.setText(billingItem.buttonText);
                    // startPurchase checks the same tier conditions again before it launches
                    // anything.
                    if (performSubscribeAction) {
                        startPurchase(position);
                    }
                } else {
                    subscribeButton.setText("Subscribed");
                    subscribeButton.setBackground(getResources().getDrawable(R.drawable.inapp_unsub_btn));
                }
                break;
            case "monthly":
                if (!AdConfig2.proPurchased && !AdConfig2.yearlyPurchased && !AdConfig2.halfYearPurchased
                        && !AdConfig2.quarterlyPurchased && !AdConfig2.monthlyPurchased) {
                    Analytics.logEvent(BillingListActivityGrid.this, "INAPP_PAGE_PURCHASE_ITEM_SELECTED_Billing_Monthly");
                    subscribeButton.setBackground(getResources().getDrawable(R.drawable.inapp_rounded_btn));
                    // Weekly is the only tier below monthly, so owning it is what turns this label
                    // into an upgrade.
                    if (AdConfig2.weeklyPurchased) {
                        subscribeButton.setText("Upgrade Subscription");
                    } else {
                        subscribeButton.setText(billingItem.buttonText);
                    }
                    if (performSubscribeAction) {
                        startPurchase(position);
                    }
                } else {
                    subscribeButton.setText("Subscribed");
                    subscribeButton.setBackground(getResources().getDrawable(R.drawable.inapp_unsub_btn));
                }
                break;
            case "quarterly":
                if (!AdConfig2.proPurchased && !AdConfig2.yearlyPurchased && !AdConfig2.halfYearPurchased
                        && !AdConfig2.quarterlyPurchased) {
                    Analytics.logEvent(BillingListActivityGrid.this, "INAPP_PAGE_PURCHASE_ITEM_SELECTED_Billing_Quarterly");
                    subscribeButton.setBackground(getResources().getDrawable(R.drawable.inapp_rounded_btn));
                    if (!AdConfig2.monthlyPurchased && !AdConfig2.weeklyPurchased) {
                        subscribeButton.setText(billingItem.buttonText);
                    } else {
                        subscribeButton.setText("Upgrade Subscription");
                    }
                    if (performSubscribeAction) {
                        startPurchase(position);
                    }
                } else {
                    subscribeButton.setText("Subscribed");
                    subscribeButton.setBackground(getResources().getDrawable(R.drawable.inapp_unsub_btn));
                }
                break;
            case "halfYear":
                if (!AdConfig2.proPurchased && !AdConfig2.yearlyPurchased && !AdConfig2.halfYearPurchased) {
                    Analytics.logEvent(BillingListActivityGrid.this, "INAPP_PAGE_PURCHASE_ITEM_SELECTED_Billing_HalfYear");
                    subscribeButton.setBackground(getResources().getDrawable(R.drawable.inapp_rounded_btn));
                    if (!AdConfig2.quarterlyPurchased && !AdConfig2.monthlyPurchased && !AdConfig2.weeklyPurchased) {
                        subscribeButton.setText(billingItem.buttonText);
                    } else {
                        subscribeButton.setText("Upgrade Subscription");
                    }
                    if (performSubscribeAction) {
                        startPurchase(position);
                    }
                } else {
                    subscribeButton.setText("Subscribed");
                    subscribeButton.setBackground(getResources().getDrawable(R.drawable.inapp_unsub_btn));
                }
                break;
            case "yearly":
                if (!AdConfig2.proPurchased && !AdConfig2.yearlyPurchased) {
                    Analytics.logEvent(BillingListActivityGrid.this, "INAPP_PAGE_PURCHASE_ITEM_SELECTED_Billing_Yearly");
                    // Same rule as the other tiers; here the label text is set before the
                    // background rather than after.
                    if (!AdConfig2.quarterlyPurchased && !AdConfig2.monthlyPurchased && !AdConfig2.weeklyPurchased && !AdConfig2.halfYearPurchased) {
                        subscribeButton.setText(billingItem.buttonText);
                    } else {
                        subscribeButton.setText("Upgrade Subscription");
                    }
                    subscribeButton.setBackground(getResources().getDrawable(R.drawable.inapp_rounded_btn));
                    if (performSubscribeAction) {
                        startPurchase(position);
                    }
                } else {
                    subscribeButton.setText("Subscribed");
                    subscribeButton.setBackground(getResources().getDrawable(R.drawable.inapp_unsub_btn));
                }
                break;
            case "pro":
                // Pro changes neither the label nor the background, so the button keeps whatever
                // the previous plan set. When pro is owned, nothing happens.
                if (!AdConfig2.proPurchased) {
                    if (performSubscribeAction) {
                        startPurchase(position);
                    }
                }
                break;
            case "free":
                // The free plan is gated on the overall premium check rather than on the
                // individual tier flags.
                if (!AdConfig2.isPremiumUser(this)) {
                    Analytics.logEvent(BillingListActivityGrid.this, "INAPP_PAGE_PURCHASE_ITEM_SELECTED_Billing_Free");
                    subscribeButton.setBackground(getResources().getDrawable(R.drawable.inapp_rounded_btn));
                    subscribeButton.setText(billingItem.buttonText);
                    if (performSubscribeAction) {
                        startPurchase(position);
                    }
                } else {
                    subscribeButton.setText("Subscribed");
                    subscribeButton.setBackground(getResources().getDrawable(R.drawable.inapp_unsub_btn));
                }
                break;
        }
    }

    // The status is one of "Attempt", "Success", "Failed" or "UserCancel".
    public final void reportPurchase(final String productId, String status) {
        System.out.println("response INApp reporting calling purchase.." + status + "  " + AdConfig2.reportEnabled + "  " + productId);
        String enabled = AdConfig2.reportEnabled;
        // Only a reportEnabled value of "true", in any case, sends the full report with page id,
        // API key, user and app ids and the thumbnail URL. A null value or any other value sends
        // the simple report with only the product id and status.
        if (enabled != null && enabled.equalsIgnoreCase("true")) {
            new EngineState(this).sendReport(productId, this.pageId, AdConfig2.reportApiKey, AdConfig2.reportUserId,
                    AdConfig2.reportAppId, status, thumbnailUrl);
        } else {
            new EngineState(this).sendSimpleReport(productId, status);
        }
    }

    public final void finishPage() {
        Log.d("BillingListActivity ", "finishPage A13 : " + "1234567");
        // Hands the launching intent back with RESULT_OK on every exit path, so the caller gets a
        // result whether the user continued, closed or went back.
        setResult(RESULT_OK, getIntent());

        finish();
    }

    public final void launchPurchaseFlow(Billing billing) {
        // Pro is queried as a one-time INAPP product and every other type as a SUBS subscription.
        // Each call passes a one-item product list to startConnection.
        if (billing.billingType.equalsIgnoreCase("pro")) {
            ArrayList<QueryProductDetailsParams.Product> productList2 = new ArrayList<>();
            productList2.add(QueryProductDetailsParams.Product.newBuilder().setProductId(billing.productId).setProductType(BillingClient.ProductType.INAPP).build());
            billingHelper.startConnection(BillingClient.ProductType.INAPP, productList2, false);
        } else {
            ArrayList<QueryProductDetailsParams.Product> productList2 = new ArrayList<>();
            productList2.add(QueryProductDetailsParams.Product.newBuilder().setProductId(billing.productId).setProductType(BillingClient.ProductType.SUBS).build());
            billingHelper.startConnection(BillingClient.ProductType.SUBS, productList2, false);
        }
    }

    public final void startPurchase(int indexSubs) {
        final Billing billingItem = billingList.get(indexSubs);
        selectedPlanName = billingItem.productOfferText;
        // The attempt is reported before the tier gate, so it is reported even when the gate then
        // stops the launch.
        reportPurchase(billingItem.productId, "Attempt");
        Log.d("BillingListActivity", "Test onViewClicked...." + billingItem.billingType);
        // Repeats the tier ladder from updatePlanButton, so an owned tier or a higher one never
        // reaches launchPurchaseFlow.
        switch (billingItem.billingType) {
            case "weekly":
                if (!AdConfig2.proPurchased && !AdConfig2.yearlyPurchased && !AdConfig2.halfYearPurchased
                        && !AdConfig2.quarterlyPurchased && !AdConfig2.monthlyPurchased && !AdConfig2.weeklyPurchased) {
                    launchPurchaseFlow(billingItem);
                }
                break;
            case "monthly":
                if (!AdConfig2.proPurchased && !AdConfig2.yearlyPurchased && !AdConfig2.halfYearPurchased
                        && !AdConfig2.quarterlyPurchased && !AdConfig2.monthlyPurchased) {
                    launchPurchaseFlow(billingItem);
                }
                break;
            case "quarterly":
                if (!AdConfig2.proPurchased && !AdConfig2.yearlyPurchased && !AdConfig2.halfYearPurchased
                        && !AdConfig2.quarterlyPurchased) {
                    launchPurchaseFlow(billingItem);
                }
                break;
            case "halfYear":
                if (!AdConfig2.proPurchased && !AdConfig2.yearlyPurchased && !AdConfig2.halfYearPurchased) {
                    launchPurchaseFlow(billingItem);
                }
                break;
            case "yearly":
                if (!AdConfig2.proPurchased && !AdConfig2.yearlyPurchased) {
                    launchPurchaseFlow(billingItem);
                }
                break;
            case "pro":
                if (!AdConfig2.proPurchased) {
                    launchPurchaseFlow(billingItem);
                }
                break;
            case "free":
                if (!(AdConfig2.isPremiumUser(this))) {
                    launchPurchaseFlow(billingItem);
                }
                break;
        }
    }

    public final void showUpgradeDialog(String productId) {
        // A new dialog is built on each call, so several matches in onPurchasesHandled stack
        // several dialogs.
        final Dialog dialog = new Dialog(BillingListActivityGrid.this, R.style.BaseTheme);

        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so it closes only through one of its two action layouts.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.purchase_ok);

        Analytics.logEvent(BillingListActivityGrid.this, "BILLING_AFTER_PURCHASE_SUCCESS_"+productId);

        TextView rateTitleTextiew = dialog.findViewById(R.id.tv_header);
        TextView rateMsgTextView = dialog.findViewById(R.id.tv_description);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(BillingListActivityGrid.this);
        SharedPreferences.Editor editor = preferences.edit();

        DataHubConstant dataHub = new DataHubConstant(BillingListActivityGrid.this);

        // The stored app name has every '#' removed before it is shown in bold; for example,
        // "#MyApp" becomes "MyApp".
        String temp = preferences.getString("_appName_3", "");
        if (temp.contains("#")) {
            temp = temp.replace("#", "");
        }


        rateTitleTextiew.setText(Html.fromHtml("<b>" + temp + "</b> User,"));
        // Names the plan from selectedPlanName, which holds the plan last labeled or started on
        // this page, not a value read from the purchase.
        rateMsgTextView.setText(Html.fromHtml("You have been upgraded to <b>" + selectedPlanName + "</b> successfully."));

        LinearLayout restartLayout = dialog.findViewById(R.id.restartLater);
        LinearLayout restartNow = dialog.findViewById(R.id.restartNow);

        // "Restart later" goes to ActionClickListener with the dialog, and "restart now" to
        // GridButtonClickListener with argument 1.
        restartLayout.setOnClickListener(new ActionClickListener(BillingListActivityGrid.this, dialog));
        restartNow.setOnClickListener(new GridButtonClickListener(BillingListActivityGrid.this, 1));

        dialog.show();
    }

    // endregion

    @Override
    public void onBackPressed() {
        // finishPage sets the result and calls finish before the superclass handles the back
        // press, so the result is already in place when the activity closes.
        finishPage();
        super.onBackPressed();
    }
}

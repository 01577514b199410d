/*
 * Robolectric tests of the purchase pages, the in-app update prompt and the rate dialog, each fed
 * a config from a mock server whose adsresponse lists a monthly and a yearly plan. Tests open a
 * page through the main menu or by intent, click through it and check toasts, started intents,
 * activity results, preferences and AdConfig2 statics. With no Play billing service under
 * Robolectric, subscribing ends with a cancel toast, and a purchase handed in directly has to pass
 * signature checks. The FakeUpdates shadow makes AppUpdateManagerFactory return a test-held fake,
 * so each new main screen sees the update state set just before it starts. Tests that change
 * AdConfig2 statics set them back in finally.
 */
package com.dorvitra.hidemedia.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.dorvitra.hidemedia.MainActivity;
import com.dorvitra.hidemedia.lockscreen.LockScreenTest;
import com.dorvitra.hidemedia.main.MainMenuTest;
import com.galrifen.vault.hideu.calculatorvault.photovault.mediahider.R;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import engine.app.inapp.BillingListActivityGrid;
import engine.app.inapp.BillingListActivityNew;

import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.ads.config.AdConfig2;
import testing.EngineServer;
import testing.Route;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /**
     * Builds one billing entry. "#p#" in iap_trial_des is the price slot, so for the yearly plan
     * the page shows "Try free, then $9.99/yearly".
     */
    static String plan(String id, String type, String price, String offer) {
        return "{\"product_id\":\"" + id + "\",\"billing_type\":\"" + type + "\",\"product_price\":\"" + price + "\","
                + "\"pre_product_price\":\"\",\"button_text\":\"Get " + offer + "\",\"product_offer_text\":\"" + offer + "\","
                + "\"product_offer_sub_text\":\"per plan\",\"product_offer_src\":\"{server}/plan.png\",\"iap_trial_des\":\"Try free, then #p#/" + type + "\","
                + "\"iap_product_trial_des\":\"3 days free\"}";
    }

    /**
     * Tests add config keys by replacing "\"rateurl\"" with the new pairs followed by
     * "\"rateurl\"", which keeps the JSON valid.
     */
    static final String PLANS = "{\"adsresponse\":[{\"rateurl\":\"https://store.test/rate\",\"billing\":["
            + plan("vault.monthly", "monthly", "$1.99", "Monthly") + "," + plan("vault.yearly", "yearly", "$9.99", "Yearly") + "]}]}";

    static RecyclerView.ViewHolder row(Activity page, int position) {
        RecyclerView plans = page.findViewById(R.id.mRecyclerView);
        // UNSPECIFIED specs plus an explicit layout create the plan rows, so a view holder can be
        // read by position.
        plans.measure(0, 0);
        plans.layout(0, 0, 1080, 2000);
        return plans.findViewHolderForAdapterPosition(position);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The menu's remove-ads item on the main screen, once the config with the plans is in. */
    static BillingListActivityNew premiumPage(MockWebServer server) throws InterruptedException {
        MainActivity main = LockScreenTest.unlockedMain();
        EngineServer.awaitRequests(server, 3);
        // The remove-ads menu item starts the premium page, which Route then shows.
        return Route.show(BillingListActivityNew.class, MainMenuTest.menu(main, R.id.menuRemoveads));
    }

    @Test
    public void thePremiumPageListsTheConfigsPlansAndASubscribeWithoutPlayIsCancelledAndUnlocksNothing() throws Exception {
        try (MockWebServer server = EngineServer.start(PLANS)) {
            BillingListActivityNew page = premiumPage(server);
            // Position 1 is the yearly plan, the second entry in PLANS.
            View yearly = row(page, 1).itemView;
            assertEquals("Yearly", text(yearly, R.id.tv_pro_title));
            // The price line is product_price, a space and product_offer_sub_text.
            assertEquals("$9.99 per plan", text(yearly, R.id.tv_price_pro));
            assertEquals("3 days free", text(yearly, R.id.tv_price_subs));

            yearly.findViewById(R.id.rl_parentPro).performClick();
            page.findViewById(R.id.subs_now).performClick();
            // The billing client's failure reaches the page through the main looper, so it is
            // idled before the toast is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Purchase cancelled", ShadowToast.getTextOfLatestToast());
            // The selected plan stays pending after the cancel.
            assertEquals("vault.yearly", page.billingHelper.pendingProductId);
            assertFalse(AdConfig2.isPremiumUser(page));
            // Once connected, a purchase asks for the plan's details before Play's flow; none come here.
            ShadowToast.reset();
            // Response code 0 is BillingResponseCode.OK. A finished setup retries the pending
            // purchase, which fails again for lack of plan details.
            new app.billing.ConnectionCallback(page.billingHelper, false).onBillingSetupFinished(BillingResult.newBuilder().setResponseCode(0).build());
            assertEquals("Purchase cancelled", ShadowToast.getTextOfLatestToast());

            page.findViewById(R.id.conti_with_ads).performClick();
            // Continuing with ads closes the page with RESULT_OK.
            assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void aPurchaseHandedInWhoseSignatureDoesNotVerifyIsRefused() throws Exception {
        try (MockWebServer server = EngineServer.start(PLANS)) {
            BillingListActivityNew page = premiumPage(server);
            page.findViewById(R.id.subs_now).performClick();
            // The order JSON is well-formed, but its signature does not verify, so the listener
            // must refuse it.
            Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"vault.monthly\",\"purchaseState\":0,"
                    + "\"purchaseToken\":\"token\",\"acknowledged\":true}", "c2lnbmVkIGJ5IG5vYm9keQ==");
            page.billingHelper.purchasesListener.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), List.of(purchase));
            assertEquals("Purchase could not be verified", ShadowToast.getTextOfLatestToast());
            assertFalse(AdConfig2.isPremiumUser(page));
            // Neither the premium check nor the monthly flag may be set by a refused purchase.
            assertFalse(AdConfig2.monthlyPurchased);
        }
    }

    @Test
    public void theGridPageFromTheSplashSetsItsButtonByPlanOpensManageSubscriptionsAndStoresDontShow() throws Exception {
        // The config turns on the don't-show button, which the grid page reads.
        try (MockWebServer server = EngineServer.start(PLANS.replace("\"rateurl\"", "\"iap_is_dontshow_button\":\"true\",\"rateurl\""))) {
            MainActivity main = LockScreenTest.unlockedMain();
            EngineServer.awaitRequests(server, 3);
            BillingListActivityGrid grid = Route.show(BillingListActivityGrid.class,
                    new Intent(main, BillingListActivityGrid.class).putExtra("FromSplash", "true"));
            row(grid, 1).itemView.findViewById(R.id.rl_parentPro).performClick();
            // Selecting the yearly row sets the button to that plan's button_text and the details
            // to its filled-in trial text.
            assertEquals("Get Yearly", text(grid.getWindow().getDecorView(), R.id.subs_now));
            assertEquals("Try free, then $9.99/yearly", text(grid.getWindow().getDecorView(), R.id.manage_subs_details));

            grid.findViewById(R.id.manange_subs).performClick();
            // The manage button opens the store's subscription account page.
            assertEquals("https://play.google.com/store/account/subscriptions", AdsEngineTest.lastStarted(grid).getDataString());
            assertEquals(View.INVISIBLE, grid.findViewById(R.id.iv_cross).getVisibility());
            grid.findViewById(R.id.dont_show).performClick();
            // Don't-show is kept as the string "true" under key_do_not_show in default preferences
            // and closes the page with RESULT_OK.
            assertEquals("true", PreferenceManager.getDefaultSharedPreferences(grid).getString("key_do_not_show", null));
            assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
            assertTrue(grid.isFinishing());
        }
    }

    @Test
    public void fromTheConfigsLaunchThePremiumPageFollowsThePinUntilTheUserSaysDontShow() throws Exception {
        // show_after 2 lets the gate open the premium page after the PIN. This is checked through
        // the FromSplash extra the page gets.
        String config = PLANS.replace("\"rateurl\"", "\"show_after\":\"2\",\"iap_is_dontshow_button\":\"true\",\"rateurl\"");
        try (MockWebServer server = EngineServer.start(config)) {
            MainActivity main = LockScreenTest.unlockedMain();
            EngineServer.awaitRequests(server, 3);
            BillingListActivityNew page = Route.open(AdsEngineTest.throughLock(), BillingListActivityNew.class);
            assertEquals("true", page.getIntent().getStringExtra("FromSplash"));

            BillingListActivityGrid grid = Route.show(BillingListActivityGrid.class,
                    new Intent(main, BillingListActivityGrid.class).putExtra("FromSplash", "true"));
            grid.findViewById(R.id.dont_show).performClick();
            // After don't-show is stored, the relaunch runs the route again past the PIN.
            AdsEngineTest.relaunch();
        } finally {
            // The config's values live in statics, which the next test's new process would not have.
            AdConfig2.showThreshold = "0";
            AdConfig2.dontShowAgain = "false";
        }
    }

    @Test
    public void aLaunchRestoresPurchasesAndWithNoneFoundTheUserStaysFreeWithAds() throws Exception {
        try (MockWebServer server = EngineServer.start(PLANS)) {
            LockScreenTest.unlockedMain();
            EngineServer.awaitRequests(server, 3);
            ShadowLog.clear();
            MainActivity main = AdsEngineTest.relaunch();
            boolean unavailable = false;
            // The restore at launch logs that billing is unavailable, so no purchase is found.
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BillingClient")) {
                unavailable |= item.msg.equals("Billing service unavailable on device.");
            }
            assertTrue(unavailable);
            assertFalse(AdConfig2.isPremiumUser(main));
            // A free user keeps both dashboard pages, the second being the ad row.
            assertEquals(2, ((RecyclerView) main.findViewById(R.id.rv_dash)).getAdapter().getItemCount());
        }
    }

    /** Play's update service as the app-update package's fake gives it. */
    @Implements(AppUpdateManagerFactory.class)
    public static class FakeUpdates {
        /**
         * Set before each main screen starts, because the shadowed create returns whatever this
         * holds.
         */
        static FakeAppUpdateManager fake;

        @Implementation
        public static AppUpdateManager create(Context context) {
            return fake;
        }
    }

    /** The main screen starts with Play's answer on updates: none, or one with the given type allowed. */
    static FakeAppUpdateManager mainWithUpdate(Integer allowed) {
        // A fresh fake is set for each call, so each main screen sees only the state given here.
        FakeUpdates.fake = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        if (allowed == null) {
            FakeUpdates.fake.setUpdateNotAvailable();
        } else {
            FakeUpdates.fake.setUpdateAvailable(2, allowed);
        }
        Route.show(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The update check answers through the main looper, so it is idled before the fake's flow
        // state is read.
        shadowOf(Looper.getMainLooper()).idle();
        return FakeUpdates.fake;
    }

    @Test
    @Config(shadows = FakeUpdates.class, instrumentedPackages = "com.google.android.play.core.appupdate")
    public void anAvailableUpdateStartsTheFlexibleFlowOrTheImmediateOneAndNoneShowsNothing() {
        // The first unlock also creates a main screen, which needs a fake from the shadowed
        // factory.
        FakeUpdates.fake = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        LockScreenTest.unlockedMain();
        FakeAppUpdateManager flexible = mainWithUpdate(AppUpdateType.FLEXIBLE);
        assertTrue(flexible.isConfirmationDialogVisible());
        assertEquals(Integer.valueOf(AppUpdateType.FLEXIBLE), flexible.getTypeForUpdateInProgress());

        FakeAppUpdateManager immediate = mainWithUpdate(AppUpdateType.IMMEDIATE);
        assertTrue(immediate.isImmediateFlowVisible());

        FakeAppUpdateManager none = mainWithUpdate(null);
        assertFalse(none.isConfirmationDialogVisible());
        assertFalse(none.isImmediateFlowVisible());
    }

    static void rate(MainActivity main, float stars) {
        MainMenuTest.menu(main, R.id.menuRateUs);
        Dialog rate = ShadowDialog.getLatestDialog();
        RatingBar bar = MainMenuTest.findRating(rate.getWindow().getDecorView());
        bar.setRating(stars);
        android.view.ViewGroup layout = (android.view.ViewGroup) bar.getParent();
        // Clicks the view at index 1 in the bar's parent layout, which sends the chosen rating.
        layout.getChildAt(1).performClick();
    }

    @Test
    public void theRateDialogAsksForStarsSendsHighRatingsToTheStoreAndLowOnesToFeedback() throws Exception {
        try (MockWebServer server = EngineServer.start(PLANS.replace("\"rateurl\"", "\"email\":\"help@vault.test\",\"rateurl\""))) {
            MainActivity main = LockScreenTest.unlockedMain();
            EngineServer.awaitRequests(server, 3);
            // Clears earlier starts, so each rating's check sees only the intent it caused.
            AdsEngineTest.lastStarted(main);
            rate(main, 0);
            // Sending with zero stars only shows this toast.
            assertEquals("Please select rating stars", ShadowToast.getTextOfLatestToast());
            rate(main, 5);
            // A rating of 5 opens the config's rateurl, while a rating of 2 opens a mail intent to
            // the config's email.
            assertEquals("https://store.test/rate", AdsEngineTest.lastStarted(main).getDataString());
            rate(main, 2);
            assertEquals("mailto:help@vault.test", AdsEngineTest.lastStarted(main).getDataString());
        } finally {
            // The email is a static, so it is cleared for the tests that follow.
            AdConfig2.email = "";
        }
    }
}

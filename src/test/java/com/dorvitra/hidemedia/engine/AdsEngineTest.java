/*
 * Robolectric tests that run the app's ad engine against a mock HTTP server, whose canned replies
 * are keyed by request path. Each test starts the server, unlocks or relaunches the app through
 * the splash, the gate and the PIN screen, and then checks what reached the screen, which paths
 * were requested and what was logged. The static helpers walk that screen route, drain recorded
 * requests and started intents, and pump the main looper while background replies land. Config
 * values live in AdConfig2's static fields, and some tests blank them so that a relaunch has to
 * fill them again. Helpers that read "since the last call" consume what they read, so a test calls
 * them once beforehand to clear old entries.
 */
package com.dorvitra.hidemedia.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvitra.hidemedia.MainActivity;
import com.dorvitra.hidemedia.image.PhotosTest;
import com.dorvitra.hidemedia.lockscreen.LockScreenTest;
import com.dorvitra.hidemedia.lockscreen.activity.PasswordPageActivity;
import com.dorvitra.hidemedia.main.DashboardTest;
import com.dorvitra.hidemedia.main.MainMenuTest;
import com.galrifen.hidemedia.main.SplashActivity;
import com.galrifen.vault.hideu.calculatorvault.photovault.mediahider.R;

import engine.app.campaign.utils.AdPromptActivity;
import engine.app.campaign.utils.CampaignAllActivity;
import engine.app.campaign.utils.FullAdsInfoActivity;
import engine.app.exitapp.ExitAdsType2Activity;
import engine.app.server.v2.DataHubConstant;
import engine.app.ui.AboutUsActivity;
import engine.app.ui.MoreFeatureActivity;
import engine.app.ui.PrintActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.ads.config.AdConfig2;
import testing.AppStart;
import testing.DeviceMedia;
import testing.EngineServer;
import testing.Route;

@RunWith(RobolectricTestRunner.class)
public class AdsEngineTest {

    /**
     * Config reply with update key k1 and one adsresponse entry holding the share text, the share
     * URL and the exit page type. The expected share message is sharetext and shareurl joined by
     * one space.
     */
    static final String SHARE = "{\"update_key\":\"k1\",\"adsresponse\":[{\"sharetext\":\"Hide it all\","
            + "\"shareurl\":\"https://share.test/app\",\"exit_type\":\"exit_type_2\"}]}";

    /** The paths the engine has asked the server for since the last call. */
    static String paths(MockWebServer server) throws InterruptedException {
        // takeRequest with a 1 ms timeout returns null once the queue is empty, which ends the
        // loop. Each request it returns is removed from the server's queue, so a second call sees
        // only newer requests.
        List<String> paths = new ArrayList<>();
        for (RecordedRequest request; (request = server.takeRequest(1, java.util.concurrent.TimeUnit.MILLISECONDS)) != null; ) {
            paths.add(request.getPath());
        }
        // The list's toString gives one bracketed, comma-separated string, so callers check it
        // with contains.
        return paths.toString();
    }

    static String shareText(MainActivity main) {
        // The intent the share item starts wraps the real share intent under EXTRA_INTENT, and the
        // message sits in that inner intent's EXTRA_TEXT.
        Intent share = MainMenuTest.menu(main, R.id.menuShare);
        return share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** A later launch from the launcher: the splash moves on by itself, the gate opens the lock, the PIN the main screen. */
    static MainActivity relaunch() {
        return Route.open(throughLock(), MainActivity.class);
    }

    /** A later launch up to the PIN: the gate that then opens the next screen. */
    static TransLaunchFullAdsActivity throughLock() {
        SplashActivity splash = AppStart.launch();
        // Six seconds of virtual time let the splash's delayed step run before the gate is looked
        // for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        TransLaunchFullAdsActivity trans = Route.open(splash, TransLaunchFullAdsActivity.class);
        PasswordPageActivity lock = Route.open(trans, PasswordPageActivity.class);
        // Types the PIN followed by the "=" key, as a user would on the lock screen.
        Route.type(lock, "1234=");
        // Goes back from the lock screen to the gate, so the gate can open its next screen and the
        // caller can follow it.
        Route.back(trans, lock);
        return trans;
    }

    /** The last screen the app asked to open. */
    static Intent lastStarted(android.app.Activity from) {
        Intent last = null;
        // Drains every start that Route has recorded, keeping only the newest. The result is null
        // if nothing was started. Calling this once before a click clears older starts, so the
        // next call sees only what the click opened.
        for (Intent next; (next = Route.started(from)) != null; ) {
            last = next;
        }
        return last;
    }

    /** The config viewer's text: the about page, a long press on the version, then the dialog's option. */
    static TextView printed(MainActivity main, int option) {
        AboutUsActivity about = Route.show(AboutUsActivity.class, MainMenuTest.menu(main, R.id.menuaboutus));
        // A long press on the version label opens the dialog that offers the asset or server
        // config view.
        about.findViewById(R.id.tv_version).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        return Route.open(about, PrintActivity.class).findViewById(R.id.textViewPrint);
    }

    /** The config part of the viewer's text, below the device's ids. */
    static String config(TextView printed) {
        // (?s) lets "." match newlines, and the lazy .*? stops at the first blank line, so
        // everything up to and including the first "\n\n" is dropped. For "id1\nid2\n\n{...}" the
        // result is "{...}". Text with no blank line comes back unchanged.
        return printed.getText().toString().replaceFirst("(?s)^.*?\n\n", "");
    }

    /** Lets Picasso's batched replies and the engine's requests arrive. */
    static void awaitAds() throws InterruptedException {
        // Twenty rounds of 300 ms virtual idle and 50 ms real sleep give about 6 s of looper time
        // and 1 s of wall time. The real sleep lets background threads post their replies, which
        // the next idle then runs.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(50);
        }
    }

    static int fullAdsAskedBy(String screen) {
        int asked = 0;
        // Counts only log lines under the AHandler tag that equal "NewEngine showFullAds " plus
        // the screen name exactly. Tests clear ShadowLog first, so the count covers one launch.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AHandler")) {
            asked += item.msg.equals("NewEngine showFullAds " + screen) ? 1 : 0;
        }
        return asked;
    }

    /** The dashboard's second page, the ad row, laid out as the user swipes to it. */
    static ViewGroup nativeSlot(MainActivity main) throws InterruptedException {
        RecyclerView dash = main.findViewById(R.id.rv_dash);
        // Scrolling alone binds nothing, because Robolectric runs no layout pass. Fixed 1080x2000
        // exact specs force one.
        dash.scrollToPosition(1);
        // The second pass lays out again whatever the ad replies added during the first wait, so
        // the ad row's views are in place before they are read.
        for (int pass = 0; pass < 2; pass++) {
            dash.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            dash.layout(0, 0, 1080, 2000);
            awaitAds();
        }
        return dash.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.nativeAdsbanner);
    }

    /**
     * Depth-first, pre-order search that checks the view itself before its children. It returns
     * the first match, or null if none is found in the whole subtree.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void configComesFromTheServerAndIsCachedForLaterLaunches() throws Exception {
        // try-with-resources closes the server at the end of the block, which is how the last part
        // of the test runs with the server down.
        try (MockWebServer server = EngineServer.start(EngineServer.replies("checkappstatus", "{\"update_key\":\"k1\"}",
                "adsresponse", SHARE, "crosspromotionapi", "{\"status\":\"1\",\"message\":\"success\",\"crosspromotiondata\":[]}"))) {
            MainActivity main = LockScreenTest.unlockedMain();
            // The first launch sends three requests: app status, ads config and cross-promotion.
            EngineServer.awaitRequests(server, 3);
            String paths = paths(server);
            assertTrue(paths, paths.contains("checkappstatus") && paths.contains("adsresponse") && paths.contains("crosspromotionapi"));
            assertEquals("Hide it all https://share.test/app", shareText(main));
            main.getOnBackPressedDispatcher().onBackPressed();
            // Pressing back on the main screen opens the exit page type that the config named.
            assertEquals("exit_type_2", Route.open(main, ExitAdsType2Activity.class).getIntent().getStringExtra("ExitPageType"));

            // A later launch: the same update key asks for no new config, the saved one is applied.
            AdConfig2.shareMessage = AdConfig2.shareLink = "";
            main = relaunch();
            // On the relaunch only the status check is expected, because its update key still
            // equals the saved k1.
            EngineServer.awaitRequests(server, 1);
            paths = paths(server);
            assertTrue(paths, paths.contains("checkappstatus") && !paths.contains("adsresponse") && !paths.contains("crosspromotionapi"));
            assertEquals("Hide it all https://share.test/app", shareText(main));
        }
        // With the server down, the saved config still stands.
        AdConfig2.shareMessage = AdConfig2.shareLink = "";
        MainActivity main = relaunch();
        // No server answers now, so the test waits until the saved config has been applied to the
        // blanked static.
        AppStart.until(() -> !AdConfig2.shareLink.isEmpty());
        assertEquals("Hide it all https://share.test/app", shareText(main));
    }

    @Test
    public void withNothingSavedAndTheServerDownTheBundledConfigIsApplied() throws Exception {
        // The server is started and closed at once, so every engine request fails and nothing has
        // been saved yet.
        EngineServer.start(SHARE).close();
        MainActivity main = LockScreenTest.unlockedMain();
        // The condition is never true, so this only lets AppStart.until's full wait pass while the
        // failed requests settle.
        AppStart.until(() -> false);
        String bundled = new DataHubConstant(main).getDefaultResponse();
        // Both sides are compared as JSON pretty-printed with an indent of 2, which is the form
        // the viewer shows.
        assertEquals(new org.json.JSONObject(bundled).toString(2), config(printed(main, R.id.show_server_value)));
    }

    @Test
    public void launchAdsAreAskedForOnTheListedLaunchesAndEachIntervalWhileOnline() throws Exception {
        // With counts [3] the third launch asks for full ads, and launch_full "4" puts the fourth
        // launch on the interval. Here the unlock is launch one and the first relaunch is launch
        // two, which is why it expects none.
        try (MockWebServer server = EngineServer.start("{\"adsresponse\":[{\"counts\":[3],\"launch_full\":\"4\"}]}")) {
            LockScreenTest.unlockedMain();
            EngineServer.awaitRequests(server, 3);
            ShadowLog.clear();
            relaunch();
            assertEquals(0, fullAdsAskedBy("SplashActivity") + fullAdsAskedBy("TransLaunchFullAdsActivity"));

            MainActivity main = relaunch();
            assertEquals(1, fullAdsAskedBy("SplashActivity"));
            assertEquals(1, fullAdsAskedBy("TransLaunchFullAdsActivity"));
            // The gate hands the launch ad type on to the main screen as the full_ads_type extra.
            assertEquals("Launch", main.getIntent().getStringExtra("full_ads_type"));

            // The fourth launch is on the interval, but offline the gate goes straight on.
            ShadowLog.clear();
            Context context = RuntimeEnvironment.getApplication();
            // A null active network makes the device look offline to ConnectivityManager, so the
            // gate skips its ad request.
            shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            main = relaunch();
            assertEquals(1, fullAdsAskedBy("SplashActivity"));
            assertEquals(0, fullAdsAskedBy("TransLaunchFullAdsActivity"));
            assertEquals("Launch", main.getIntent().getStringExtra("full_ads_type"));
        }
    }

    @Test
    public void theFilesHiddenPageShowsTheInHouseBannerAfterTheSdkAnswersNoAdAndItsClickOpensTheLink() throws Exception {
        // The SDK banner comes first and the in-house banner second. When the SDK gives no ad, the
        // slot falls back to the in-house campaign fetched from inhousbanner.
        Map<String, String> replies = EngineServer.replies("adsresponse",
                "{\"adsresponse\":[{\"providers\":[{\"type\":\"Admob_Banner_Rectangle\",\"placement_id\":\"unit\"},{\"type\":\"Inhouse_Banner_Rectangle\"}]}]}",
                "inhousbanner", "{\"status\":\"1\",\"message\":\"success\",\"inhouseresponse\":{\"campType\":\"image\","
                        + "\"src\":\"{server}/campaign.png\",\"clicklink\":\"https://campaign.test/offer\"}}");
        try (MockWebServer server = EngineServer.start(replies)) {
            DeviceMedia.install();
            // One photo on the device lets the picker select it, hide it and land on the
            // files-hidden page that holds the rectangle banner.
            DeviceMedia.photo("a.jpg", 1000);
            MainActivity main = LockScreenTest.unlockedMain();
            EngineServer.awaitRequests(server, 3);
            RecyclerView grid = PhotosTest.picker(main, R.id.rl_images, R.id.add_icon);
            PhotosTest.cell(grid, 0).findViewById(R.id.cv_parent).performClick();
            main.findViewById(R.id.bt_hide).performClick();
            AppStart.until(() -> DashboardTest.destination(main) == R.id.nav_file_hidden_page);
            awaitAds();

            ImageView ad = find(main.findViewById(R.id.bannerRectAds), ImageView.class);
            assertNotNull(ad.getDrawable());
            // Clears earlier starts, so the check after the click sees only the ad's intent.
            lastStarted(main);
            ((View) ad.getParent()).performClick();
            Intent open = lastStarted(main);
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals("https://campaign.test/offer", open.getDataString());
        }
    }

    @Test
    public void theDashboardsNativeSlotShowsADeepLinkAdWhoseClickActsInTheApp() throws Exception {
        // A deep-link campaign whose click_value makes the click act in the app. The test expects
        // it to open the config's moreurl.
        try (MockWebServer server = EngineServer.start(EngineServer.replies("adsresponse",
                "{\"adsresponse\":[{\"call_native\":\"native_medium\",\"moreurl\":\"https://more.test/apps\",\"providers\":"
                        + "[{\"type\":\"Admob_Native_Medium\",\"placement_id\":\"unit\"},{\"type\":\"Inhouse_Medium_Deeplink\"}]}]}",
                "inhousbanner", "{\"status\":\"1\",\"message\":\"success\",\"inhouseresponse\":{\"campType\":\"deeplink\","
                        + "\"src\":\"{server}/campaign.png\",\"click_value\":\"gcm_moreapp\"}}"))) {
            MainActivity main = LockScreenTest.unlockedMain();
            EngineServer.awaitRequests(server, 3);
            ViewGroup slot = nativeSlot(main);
            ImageView ad = find(slot, ImageView.class);
            assertNotNull(ad.getDrawable());
            lastStarted(main);
            ((View) ad.getParent()).performClick();
            // The click's handling is posted to the main looper, so it must run before the started
            // intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("https://more.test/apps", lastStarted(main).getDataString());
        }
    }

    @Test
    public void anHtmlAdShowsInAWebViewAndASlotWhoseProvidersAllFailIsHidden() throws Exception {
        // The map stays mutable. The test edits it later to change what the server answers on the
        // relaunch.
        Map<String, String> replies = EngineServer.replies("adsresponse",
                "{\"update_key\":\"k1\",\"adsresponse\":[{\"call_native\":\"native_medium\",\"providers\":[{\"type\":\"Inhouse_Medium\"}]}]}",
                "checkappstatus", "{\"update_key\":\"k1\"}",
                "inhousbanner", "{\"status\":\"1\",\"message\":\"success\",\"inhouseresponse\":{\"campType\":\"html\",\"html\":\"<b>Offer</b>\"}}");
        try (MockWebServer server = EngineServer.start(replies)) {
            MainActivity main = LockScreenTest.unlockedMain();
            EngineServer.awaitRequests(server, 3);
            ViewGroup slot = nativeSlot(main);
            // The in-house html campaign is loaded as data into a WebView in the native slot.
            assertEquals("<b>Offer</b>", shadowOf(find(slot, WebView.class)).getLastLoadData().data);

            // The new update key k2 differs from the saved k1, so the relaunch fetches the ads
            // config again.
            replies.put("checkappstatus", "{\"update_key\":\"k2\"}");
            replies.put("adsresponse", "{\"update_key\":\"k2\",\"adsresponse\":[{\"call_native\":\"native_medium\",\"providers\":"
                    + "[{\"type\":\"Admob_Native_Medium\",\"placement_id\":\"unit\"},{\"type\":\"Inhouse_Medium\"}]}]}");
            // With no inhousbanner reply the in-house provider gets no campaign, so both providers
            // fail.
            replies.remove("inhousbanner");
            main = relaunch();
            // Waits for the new two-provider list to be applied before laying out the slot.
            AppStart.until(() -> AdConfig2.nativeMediumProviders.size() == 2);
            slot = nativeSlot(main);
            // A slot where every provider failed is hidden through its first child's visibility.
            assertEquals(View.GONE, ((View) slot.getChildAt(0)).getVisibility());
        }
    }

    @Test
    public void crossPromotionFromTheServerIsListedInTheMoreAppsSheet() throws Exception {
        try (MockWebServer server = EngineServer.start(EngineServer.replies("crosspromotionapi",
                "{\"status\":\"1\",\"message\":\"success\",\"crosspromotiondata\":[{\"title\":\"Notes\",\"sub_title\":\"Write it down\","
                        + "\"button_text\":\"Get\",\"image\":\"{server}/notes.png\",\"click_link\":\"https://apps.test/notes\"}]}"))) {
            MainActivity main = LockScreenTest.unlockedMain();
            EngineServer.awaitRequests(server, 3);
            View row = firstMoreApp(main);
            assertEquals("Notes", ((TextView) row.findViewById(R.id.tv_hider_title)).getText().toString());
            assertEquals("Write it down", ((TextView) row.findViewById(R.id.tv_hider_artist)).getText().toString());
            assertEquals("Get", ((TextView) row.findViewById(R.id.txtBtn)).getText().toString());
            lastStarted(main);
            row.findViewById(R.id.rlPromotionalItem).performClick();
            // The click opens the promotion's link with a country query parameter added.
            assertTrue(lastStarted(main).getDataString().startsWith("https://apps.test/notes?country="));

            // A new process starts with no list in memory: the saved one is listed, and none is asked for.
            AdConfig2.Cross_Promotional_Banner_List = new ArrayList<>();
            // Drains the first launch's requests, so the check after the relaunch sees only that
            // launch's paths.
            paths(server);
            main = relaunch();
            EngineServer.awaitRequests(server, 1);
            assertEquals("Notes", ((TextView) firstMoreApp(main).findViewById(R.id.tv_hider_title)).getText().toString());
            assertFalse(paths(server).contains("crosspromotionapi"));
        }
    }

    /** The first row of the dashboard's more-apps sheet. */
    static View firstMoreApp(MainActivity main) {
        main.findViewById(R.id.rlMoreApps).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_more_apps);
        // measure(0, 0) passes UNSPECIFIED specs, and the explicit layout then creates the first
        // row's view holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1000);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void theEnginesScreensShowWhatTheirIntentsCarry() throws Exception {
        try (MockWebServer server = EngineServer.start(SHARE)) {
            MainActivity main = LockScreenTest.unlockedMain();
            EngineServer.awaitRequests(server, 3);
            String bundled = new DataHubConstant(main).getDefaultResponse();
            // The asset view prints the bundled default config, pretty-printed like the server
            // view.
            assertEquals(new org.json.JSONObject(bundled).toString(2), config(printed(main, R.id.show_asset_value)));
            TextView saved = printed(main, R.id.show_server_value);
            assertTrue(saved.getText().toString().contains("\"sharetext\": \"Hide it all\""));
            // Searching the printed server config should leave exactly one BackgroundColorSpan
            // over the text.
            Route.enter(saved.getRootView(), R.id.search, "hide it");
            saved.getRootView().findViewById(R.id.button).performClick();
            assertEquals(1, ((Spanned) saved.getText()).getSpans(0, saved.length(), BackgroundColorSpan.class).length);
        }
        // The extras are shared by the prompt, campaign and info screens. Copies made with new
        // Intent(prompt).setClass keep them, and only _is_icon is changed for the campaign screen.
        Intent prompt = new Intent(RuntimeEnvironment.getApplication(), AdPromptActivity.class)
                .putExtra("_header", "Big news").putExtra("_footer", "na").putExtra("_is_icon", true);
        AdPromptActivity adPrompt = Route.show(AdPromptActivity.class, prompt);
        assertEquals("Big news", ((TextView) adPrompt.findViewById(R.id.tv_title)).getText().toString());
        // On the prompt screen a footer of "na" hides the subtitle, while the campaign screen
        // below shows "na" as text.
        assertEquals(View.GONE, adPrompt.findViewById(R.id.tv_subTitle).getVisibility());
        assertEquals(View.VISIBLE, adPrompt.findViewById(R.id.iv_icon).getVisibility());

        CampaignAllActivity campaign = Route.show(CampaignAllActivity.class, new Intent(prompt).setClass(
                RuntimeEnvironment.getApplication(), CampaignAllActivity.class).putExtra("_is_icon", false));
        assertEquals("na", ((TextView) campaign.findViewById(R.id.tv_subTitle)).getText().toString());
        assertEquals(View.INVISIBLE, campaign.findViewById(R.id.iv_icon).getVisibility());

        FullAdsInfoActivity info = Route.show(FullAdsInfoActivity.class, new Intent(prompt).setClass(
                RuntimeEnvironment.getApplication(), FullAdsInfoActivity.class));
        assertEquals("Big news", ((TextView) info.findViewById(R.id.tv1)).getText().toString());

        MoreFeatureActivity feature = Route.show(MoreFeatureActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MoreFeatureActivity.class).putExtra("clickurl", "https://feature.test/vault"));
        feature.findViewById(R.id.cardView_dp).performClick();
        // The feature card opens the clickurl extra as the data of the intent it starts.
        assertEquals("https://feature.test/vault", lastStarted(feature).getDataString());
    }
}

/*
 * Robolectric tests of the push path, with a MockWebServer from EngineServer standing in for the
 * engine backend. Each test drives MyFirebaseMessagingService, the alarm receivers, MapperActivity
 * or MainActivity, then checks the recorded requests, the default SharedPreferences, the FCM topic
 * queue and the notifications held by the shadowed NotificationManager. The static helpers share
 * one application context. push hands a message to a newly set up service, and awaitNotifications
 * idles the main looper until enough notifications exist. lastRequest drains the server's queue,
 * and tap follows a notification's content intent. The replies map stays live after the server
 * starts, so a test can change what the server answers between pushes.
 */
package com.dorvitra.hidemedia.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.dorvitra.hidemedia.MainActivity;
import com.dorvitra.hidemedia.lockscreen.LockScreenTest;
import com.galrifen.hidemedia.main.SplashActivity;
import com.google.firebase.messaging.RemoteMessage;

import engine.app.MyFirebaseMessagingService;
import engine.app.inapp.BillingListActivityNew;
import engine.app.receiver.FirebaseAlarmReceiver;
import engine.app.receiver.TopicAlarmReceiver;
import engine.app.ui.MapperActivity;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testing.AppStart;
import testing.EngineServer;
import testing.Route;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Every helper reads through this one application, so preferences, notifications and started
     * activities all refer to the same app instance within a test.
     */
    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        // The default preferences, where the tests read the registration keys such as
        // _real_gcm_id_3 and _gcm_registration_3 and seed the alarm and topic keys.
        return PreferenceManager.getDefaultSharedPreferences(context());
    }

    static List<Notification> shown() {
        // Notifications accumulate for the whole test, so counts grow across pushes; no test
        // relies on their order in this list.
        return shadowOf(context().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    static String notification(String type, String more) {
        // The more argument is spliced in before the closing brace, so it must be empty or begin
        // with a comma; for example, more ",\"image\":\"x\"" yields ...\"message\":\"New lock
        // themes\",\"image\":\"x\"}.
        return "{\"status\":\"0\",\"type\":\"" + type + "\",\"title\":\"Your vault\",\"message\":\"New lock themes\"" + more + "}";
    }

    /** FCM's part: a message naming a notification reaches the app's service. */
    static void push(String notiId) {
        // A new service per push, created through Robolectric so its creation callback has run
        // before onMessageReceived is called.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // Only a noti_id data entry is sent, and the tests expect that id to be forwarded in the
        // requestnotification body.
        service.onMessageReceived(new RemoteMessage.Builder("push@fcm").addData("noti_id", notiId).build());
    }

    static RecordedRequest lastRequest(MockWebServer server) throws InterruptedException {
        RecordedRequest last = null;
        // Keeps taking requests with a 1 ms timeout until none is left, so the result is the
        // newest one queued, or null if none. Every earlier request is consumed, so the next call
        // sees only requests that arrive after this one.
        for (RecordedRequest next; (next = server.takeRequest(1, java.util.concurrent.TimeUnit.MILLISECONDS)) != null; ) {
            last = next;
        }
        return last;
    }

    static void awaitNotifications(int count) throws InterruptedException {
        // Runs at most 200 rounds of idling the main looper and sleeping 20 ms, about four seconds
        // in all, so background work can post its notification. It returns quietly on timeout and
        // leaves the assertions to fail.
        for (int i = 0; i < 200 && shown().size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void aNewTokenIsKeptAndRegisteredWithThePushServerAndAFailureLeavesItUnregistered() throws Exception {
        // The first token is registered while the server is up; the try block closes the server,
        // so the second token's registration has nothing to reach.
        try (MockWebServer server = EngineServer.start(EngineServer.replies("requestgcm", "{\"status\":\"0\"}"))) {
            MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
            service.onNewToken("token-1");
            EngineServer.awaitRequests(server, 1);
            RecordedRequest registration = lastRequest(server);
            assertTrue(registration.getPath().contains("/gcm/requestgcm"));
            assertTrue(registration.getBody().readUtf8().contains("\"reg_id\":\"token-1\""));
            assertEquals("token-1", prefs().getString("_real_gcm_id_3", null));
            assertTrue(prefs().getBoolean("_gcm_registration_3", false));
        }
        // The server is closed, so the token-2 registration fails: the token is still kept, but
        // the registration flag must turn false.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onNewToken("token-2");
        // The default is true, so this wait ends only once the flag has been written as false, not
        // merely because it is absent.
        AppStart.until(() -> !prefs().getBoolean("_gcm_registration_3", true));
        assertFalse(prefs().getBoolean("_gcm_registration_3", true));
        assertEquals("token-2", prefs().getString("_real_gcm_id_3", null));
    }

    @Test
    public void aPushedMessageShowsTheNotificationOfItsTypeOrFetchesTheConfig() throws Exception {
        Map<String, String> replies = EngineServer.replies("requestnotification", notification("type1", ""));
        try (MockWebServer server = EngineServer.start(replies)) {
            push("n1");
            awaitNotifications(1);
            RecordedRequest request = lastRequest(server);
            assertTrue(request.getPath().contains("/gcm/requestnotification"));
            assertTrue(request.getBody().readUtf8().contains("\"noti_id\":\"n1\""));
            Notification text = shown().get(0);
            assertEquals("Your vault", text.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("New lock themes", text.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

            // A type3 reply with an image; since the order of the two shown notifications is not
            // relied on, the one carrying EXTRA_PICTURE is chosen by its content.
            replies.put("requestnotification", notification("type3", ",\"image\":\"{server}/theme.png\""));
            push("n2");
            awaitNotifications(2);
            Notification picture = shown().get(0).extras.containsKey(Notification.EXTRA_PICTURE) ? shown().get(0) : shown().get(1);
            assertEquals(30, ((android.graphics.Bitmap) picture.extras.getParcelable(Notification.EXTRA_PICTURE)).getWidth());

            // Replacing "0" with "1" changes only the status field, because "0" occurs nowhere
            // else in this reply. A non-zero status must post nothing, so the count stays at 2
            // after the requests are awaited.
            replies.put("requestnotification", notification("type1", "").replace("\"0\"", "\"1\""));
            push("n3");
            EngineServer.awaitRequests(server, 4);
            assertEquals(2, shown().size());

            // master_update carries no title or text; instead it must lead to an adsresponse fetch
            // whose sharetext lands in AdConfig2.shareMessage, again without a new notification.
            replies.put("requestnotification", "{\"status\":\"0\",\"type\":\"master_update\"}");
            replies.put("adsresponse", "{\"adsresponse\":[{\"sharetext\":\"Pushed config\"}]}");
            push("n4");
            AppStart.until(() -> "Pushed config".equals(app.ads.config.AdConfig2.shareMessage));
            assertTrue(lastRequest(server).getPath().contains("/adsresponse"));
            assertEquals(2, shown().size());
        }
    }

    /** The screen a tap on the latest notification opens, and so on down MapperActivity's route. */
    static MapperActivity tap(Notification notification) {
        // The PendingIntent's saved Intent is what a real tap would deliver, so MapperActivity is
        // started with exactly the notification's extras.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        return Route.show(MapperActivity.class, intent);
    }

    @Test
    public void aTapOnTheNotificationGoesToTheDashboardOrTheSplashAsItsExtrasSay() throws Exception {
        LockScreenTest.unlockedMain();
        Map<String, String> replies = EngineServer.replies("requestnotification",
                notification("type2", ",\"click_type\":\"deeplink\",\"click_value\":\"gcm_applaunch\",\"from_inhouse\":\"false\""));
        try (MockWebServer server = EngineServer.start(replies)) {
            push("n1");
            awaitNotifications(1);
            MapperActivity mapper = tap(shown().get(0));
            Intent dashboard = Route.started(mapper);
            assertEquals(MainActivity.class.getName(), dashboard.getComponent().getClassName());
            assertEquals("gcm_applaunch", dashboard.getStringExtra("click_value"));
            // Tapping must also clear the notification; that is why the next push waits for a
            // count of 1 again rather than 2.
            assertTrue(shown().isEmpty());

            replies.put("requestnotification",
                    notification("type1", ",\"click_type\":\"deeplink\",\"click_value\":\"gcm_rateapp\",\"from_inhouse\":\"true\""));
            push("n2");
            awaitNotifications(1);
            mapper = tap(shown().get(0));
            Intent splash = Route.started(mapper);
            // from_inhouse "true" routes to SplashActivity, while "false" went to MainActivity; in
            // both cases click_value is passed on, and the mapper finishes after starting the
            // screen.
            assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
            assertEquals("gcm_rateapp", splash.getStringExtra("click_value"));
            assertTrue(mapper.isFinishing());
            AdsEngineTest.lastStarted(mapper);
        }
        // Without click extras, MapperActivity starts nothing and still finishes.
        MapperActivity plain = Route.show(MapperActivity.class, new Intent(context(), MapperActivity.class));
        assertNull(Route.started(plain));
        assertTrue(plain.isFinishing());
    }

    @Test
    public void theAlarmReceiversFetchTheirStoredNotificationAndShowIt() throws Exception {
        try (MockWebServer server = EngineServer.start(EngineServer.replies("requestnotification", notification("type1", "")))) {
            // Both ids are stored before the broadcasts: FirebaseAlarmReceiver must request
            // key_fcm_noti_id and TopicAlarmReceiver key_onboard_noti_id, and each shows the reply
            // it gets.
            prefs().edit().putString("key_fcm_noti_id", "daily-7").putString("key_onboard_noti_id", "welcome-1").commit();
            context().sendBroadcast(new Intent(context(), FirebaseAlarmReceiver.class));
            awaitNotifications(1);
            assertTrue(lastRequest(server).getBody().readUtf8().contains("\"noti_id\":\"daily-7\""));

            context().sendBroadcast(new Intent(context(), TopicAlarmReceiver.class));
            awaitNotifications(2);
            assertTrue(lastRequest(server).getBody().readUtf8().contains("\"noti_id\":\"welcome-1\""));
            assertEquals("Your vault", shown().get(1).extras.getString(Notification.EXTRA_TITLE));
        }
    }

    /** The topic operations handed to FirebaseMessaging, waiting for FCM (S! subscribe, U! unsubscribe). */
    static String topicOperations() {
        // Reads the queue from Google's appid preferences file, with "" when nothing is queued;
        // entries are comma-terminated.
        return context().getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).getString("topic_operation_queue", "");
    }

    @Test
    public void theFirstMainScreenSubscribesTheSevenTopicsAndAVersionChangeSwapsOnlyItsTopic() throws Exception {
        LockScreenTest.unlockedMain();
        String version = deviceinfo.DeviceInfo.getAppVersion(context());
        // Day, English three-letter month and four-digit year, matching the date part of the DT_
        // topic that must name today.
        String today = new java.text.SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.ENGLISH).format(new java.util.Date());
        // The queue ends in a comma, and split drops the trailing empty piece, so exactly seven
        // entries means seven subscriptions.
        String[] topics = topicOperations().split(",");
        assertEquals(7, topics.length);
        assertEquals(List.of("S!all", "S!C_", "S!AV_" + version, "S!OS_" + android.os.Build.VERSION.RELEASE), List.of(topics).subList(0, 4));
        // The device topic's value is not fixed here, only its allowed characters.
        assertTrue(topics[4], topics[4].matches("S!DV_[a-zA-Z0-9-_.~%]+"));
        assertEquals("S!DT_" + today, topics[5]);
        // The second DT_ topic carries a month and year: three letters, a hyphen, four digits.
        assertTrue(topics[6], topics[6].matches("S!DT_[A-Za-z]{3}-\\d{4}"));

        String before = topicOperations();
        // Marking all topics subscribed with a stored version of 0.9 makes the next MainActivity
        // see a version change. The queue must then grow by exactly an unsubscribe from AV_0.9 and
        // a subscribe to the current AV_ topic, with nothing resubscribed.
        prefs().edit().putBoolean("allsubscribeTopic", true).putString("key_topic_app_ver", "0.9").commit();
        Route.show(MainActivity.class, new Intent(context(), MainActivity.class));
        assertEquals(before + "U!AV_0.9,S!AV_" + version + ",", topicOperations());
    }

    @Test
    public void topicsCountAsSubscribedOnceEachHasAnsweredAndAreThenRegistered() throws Exception {
        try (MockWebServer server = EngineServer.start(EngineServer.replies())) {
            // EngineState is built directly and handed two topics, so the callbacks below decide
            // completion against that list.
            app.ads.glue.EngineState engine = new app.ads.glue.EngineState(context());
            engine.topics.addAll(List.of("all", "AV_1"));
            new app.ads.glue.TopicSubscribeCallback(engine, "all").onComplete(com.google.android.gms.tasks.Tasks.forResult(null));
            new app.ads.glue.TopicSubscribeCallback(engine, "AV_1").onComplete(
                    com.google.android.gms.tasks.Tasks.forException(new java.io.IOException("SERVICE_NOT_AVAILABLE")));
            assertFalse(prefs().getBoolean("allsubscribeTopic", false));
            // The retry of AV_1 completes the set, and only then are the flag, the app version and
            // the requestgcmv4 registration, with topics joined by commas in list order, written.
            new app.ads.glue.TopicSubscribeCallback(engine, "AV_1").onComplete(com.google.android.gms.tasks.Tasks.forResult(null));
            assertTrue(prefs().getBoolean("allsubscribeTopic", false));
            assertEquals(engine.appVersion, prefs().getString("key_topic_app_ver", null));
            EngineServer.awaitRequests(server, 1);
            RecordedRequest registration = lastRequest(server);
            assertTrue(registration.getPath().contains("/gcm/requestgcmv4"));
            assertTrue(registration.getBody().readUtf8().contains("\"topics\":\"all,AV_1\""));
            assertTrue(prefs().getBoolean("_register_all_topics", false));
        }
    }

    /** What the dashboard opens on its deep link, when the notification's route opens it with the push's click extras. */
    static Intent openedWith(String type, String value) {
        MainActivity main = Route.show(MainActivity.class, new Intent(context(), MainActivity.class)
                .putExtra("click_type", type).putExtra("click_value", value));
        AdsEngineTest.lastStarted(main);
        // Advances the main looper by two seconds, so work the dashboard posts with a delay up to
        // that runs before Route.started reads what it launched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return Route.started(main);
    }

    @Test
    public void deepLinksDoWhatTheirBranchSays() throws Exception {
        LockScreenTest.unlockedMain();
        // gcm_moreapp opens whatever URL is in AdConfig2.webUrl, so the test sets a known one.
        app.ads.config.AdConfig2.webUrl = "https://more.test/apps";
        // A "url" click opens that URL itself, as a Custom Tabs intent carrying a session extra.
        Intent tab = openedWith("url", "https://offers.test/today");
        assertEquals("https://offers.test/today", tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));

        assertEquals("https://more.test/apps", openedWith("deeplink", "gcm_moreapp").getDataString());
        assertEquals(BillingListActivityNew.class.getName(),
                openedWith("deeplink", "gcm_removeads").getComponent().getClassName());
        assertEquals("mailto:", openedWith("deeplink", "gcm_feedback").getDataString());
        assertEquals(Intent.ACTION_CHOOSER, openedWith("deeplink", "gcm_shareapp").getAction());
        assertTrue(openedWith("deeplink", "gcm_force_appUpdate").getDataString().startsWith("market://details?id="));
        openedWith("deeplink", "gcm_rateapp");
        // gcm_rateapp starts no activity but shows a dialog whose rating bar has five stars.
        assertEquals(5, com.dorvitra.hidemedia.main.MainMenuTest.findRating(ShadowDialog.getLatestDialog().getWindow().getDecorView()).getNumStars());
    }
}

package testing;

import android.graphics.Bitmap;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import crypto.PayloadDecryptor;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.robolectric.Shadows;

/**
 * The engine's server on this machine: the app's engine_server_url setting points at it. Each request type is
 * answered with the content the test gives for it (keyed by the request's path part: checkappstatus, adsresponse,
 * crosspromotionapi, inhousbanner, ...), in the engine's reply envelope; a type the test gives nothing for gets
 * "NA", the engine's "nothing". A path ending in .png is a campaign's picture; "{server}/" in a content stands for
 * this server's address.
 */
public final class EngineServer {

    /** The version check names a new update key, the config request gets the given config. */
    public static MockWebServer start(String config) throws Exception {
        return start(replies("adsresponse", config));
    }

    /** The version check's reply (a new update key) with the given path parts and contents. */
    public static Map<String, String> replies(String... pathAndContent) {
        Map<String, String> replies = new HashMap<>();
        replies.put("checkappstatus", "{\"update_key\":\"test-key\"}");
        for (int i = 0; i < pathAndContent.length; i += 2) {
            replies.put(pathAndContent[i], pathAndContent[i + 1]);
        }
        return replies;
    }

    public static MockWebServer start(Map<String, String> replies) throws Exception {
        final MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.endsWith(".png")) {
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    Bitmap.createBitmap(30, 25, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
                    return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png.toByteArray()));
                }
                String body = "NA";
                for (Map.Entry<String, String> reply : replies.entrySet()) {
                    if (path.contains(reply.getKey())) {
                        body = reply.getValue().replace("{server}/", server.url("/").toString());
                    }
                }
                JsonObject envelope = new JsonObject();
                envelope.addProperty("data", new PayloadDecryptor().encrypt(body));
                return new MockResponse().setBody(envelope.toString());
            }
        });
        server.start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("engine_server_url", server.url("/").toString()).commit();
        return server;
    }

    /** Runs the main looper until the server has had the given number of requests and their replies are in. */
    public static void awaitRequests(MockWebServer server, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        long settled = Long.MAX_VALUE;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() < settled) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (settled == Long.MAX_VALUE && server.getRequestCount() >= count) {
                settled = System.currentTimeMillis() + 500;
            }
            Thread.sleep(20);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}

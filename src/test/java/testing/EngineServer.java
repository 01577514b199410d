package testing;

import android.os.Looper;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;

import crypto.PayloadDecryptor;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.Shadows;

/**
 * The engine's server on this machine: the app's engine_server_url setting points at it. It answers the version
 * check with a new update key and the config request with the test's config, in the engine's reply envelope.
 */
public final class EngineServer {

    public static MockWebServer start(String config) throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                String body = path.contains("checkappstatus") ? "{\"update_key\":\"test-key\"}"
                        : path.contains("adsresponse") ? config : "{}";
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

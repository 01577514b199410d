/*
 * Builds a JSON POST body and queues it on one shared Volley queue. The body holds the device's
 * client info, the optional placement, registration and notification ids, and the caller's fields.
 * Setting placement, regId or notiId before request adds them to every later body, because they
 * stay on the instance. Each reply or error goes to a SuccessListener or ErrorListener built with
 * this requester, so its fields, such as requestType, can be read from there.
 */
package ads.network;

import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import app.ads.config.ClientInfo;
import request.RequestParams;

/**
 * Posts the engine's requests as JSON through Volley and hands each reply to the callback. The
 * setting "engine_server_url" (default preferences), when set, replaces the server that the
 * request URLs name.
 */
public class AdRequester {
    public static final String SERVER_SETTING = "engine_server_url";
    /**
     * Built on the first request from the application context and reused by every requester after
     * that.
     */
    private static RequestQueue queue;

    public final Context context;
    public final AdCallback callback;
    public int requestType;
    public String placement;
    public String regId;
    public String notiId;

    public AdRequester(Context context, AdCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void sendRequest(String url, Object body, int type) {
        // Any body that is not a RequestParams is replaced by empty params, so only the client
        // info and the set ids are sent.
        request(url, body instanceof RequestParams ? (RequestParams) body : new RequestParams(), type);
    }

    public void request(String url, RequestParams params, int type) {
        this.requestType = type;
        JSONObject body;
        try {
            // The body starts as the Gson form of ClientInfo for this type. The ids and caller
            // fields are put afterwards, so a caller field with the same key overwrites an earlier
            // value.
            body = new JSONObject(new Gson().toJson(new ClientInfo(context, String.valueOf(type))));
            if (placement != null) {
                body.put("placement", placement);
            }
            if (regId != null) {
                body.put("reg_id", regId);
            }
            if (notiId != null) {
                body.put("noti_id", notiId);
            }
            for (Map.Entry<String, String> field : params.fields.entrySet()) {
                body.put(field.getKey(), field.getValue());
            }
        } catch (JSONException e) {
            // A JSON failure is reported with the request type, and nothing is queued.
            callback.onFailure(e.toString(), type);
            return;
        }
        requestQueue(context).add(new JsonObjectRequest(Request.Method.POST, serverUrl(context, url), body,
                new SuccessListener(this), new ErrorListener(this)));
    }

    /**
     * The request URL, on the server the setting names when it is set.
     */
    public static String serverUrl(Context context, String url) {
        String server = PreferenceManager.getDefaultSharedPreferences(context).getString(SERVER_SETTING, "");
        // With no server set, the URL is used as given.
        if (server.isEmpty()) {
            return url;
        }
        Uri uri = Uri.parse(url);
        // Only the path and query of the original URL are kept. Trailing slashes are trimmed from
        // the setting so the path's leading slash is not doubled. For example, a setting of "srv/"
        // and a URL with path /x/y and query z=1 give "srv/x/y?z=1".
        return server.replaceAll("/+$", "") + uri.getEncodedPath() + (uri.getEncodedQuery() == null ? "" : "?" + uri.getEncodedQuery());
    }

    /**
     * Synchronized, so two threads making their first request cannot each build a queue.
     */
    private static synchronized RequestQueue requestQueue(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }
}

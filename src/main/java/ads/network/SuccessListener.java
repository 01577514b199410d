/*
 * Adapts a Volley JSON response to the requester's callback, passing the JSONObject as is with the
 * request type and false for the offline flag.
 */
package ads.network;

import com.android.volley.Response;

import org.json.JSONObject;

public class SuccessListener implements Response.Listener<JSONObject> {
    public final AdRequester requester;

    public SuccessListener(AdRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onResponse(JSONObject response) {
        System.out.println("7869 response obtained id " + response);
        requester.callback.onSuccess(response, requester.requestType, false);
    }
}

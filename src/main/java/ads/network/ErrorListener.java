/*
 * Adapts Volley errors to the requester's callback, passing the error's string form as the message
 * and reading the requester's requestType at the moment the error arrives.
 */
package ads.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ErrorListener implements Response.ErrorListener {
    public final AdRequester requester;

    public ErrorListener(AdRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String errorMsg = error.toString();
        System.out.println("response is here " + error);
        requester.callback.onFailure(errorMsg, requester.requestType);
    }
}

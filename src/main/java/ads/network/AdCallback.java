/*
 * Receives the outcome of an ad or push request, tagged with its request type.
 */
package ads.network;

public interface AdCallback {
    void onFailure(String errorMsg, int requestType);

    void onSuccess(Object obj, int requestType, boolean isOffline);

}

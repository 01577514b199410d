// Stand-in for Unity Ads (not served here): where collected ad signals are handed.
package com.unity3d.services.ads.gmascar.handlers;

public interface SignalsHandler {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String errorMessage);
}

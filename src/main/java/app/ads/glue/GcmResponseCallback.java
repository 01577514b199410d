/*
 * Passes a successful response's text to the push processor's GCM fetch; a failure clears the
 * stored GCM-done flag so that step counts as not done.
 */
package app.ads.glue;

import ads.network.AdCallback;

public class GcmResponseCallback implements AdCallback {
    private final EngineState engine;

    public GcmResponseCallback(EngineState engine) {
        this.engine = engine;
    }

    @Override
    public void onFailure(String SOURCE,int i) {
        System.out.println("response GCM Failed receiver " + SOURCE);
        engine.prefs.setGcmDone(false);
    }

    @Override
    public void onSuccess(Object data, int i,boolean value) {
        engine.pushProcessor.fetchGcm(engine.context,data.toString());
    }
}

/*
 * Handles the outcome of a cpbr network request. A success hands the response text to the push
 * processor's cpbr fetch, with no other check. A failure fetches master data from the secondary
 * URL in preferences, unless that URL is "NA" (in any letter case), in which case nothing further
 * happens.
 */
package app.ads.glue;

import ads.network.AdCallback;
import util.LogFormatter;

public class CpbrResponseCallback implements AdCallback {
    private final EngineState engine;

    public CpbrResponseCallback(EngineState engine) {
        this.engine = engine;
    }


    @Override
    public void onFailure(String SOURCE,int i) {
        System.out.println("response cpbr Failed " + SOURCE + " :type " + i);
        if(!engine.prefs.secondaryUrl().equalsIgnoreCase("NA")) {
            engine.pushProcessor.fetchMaster(engine.context, engine.prefs.secondaryUrl(),null);
        }
    }

    @Override
    public void onSuccess(Object data, int i,boolean value) {

        System.out.println("response cpbr OK " + data.toString() + " :" + i);
        System.out.println("response cpbr OK long " + LogFormatter.format(data.toString()));

        engine.pushProcessor.fetchCpbr(engine.context, data.toString(),null);
    }
}

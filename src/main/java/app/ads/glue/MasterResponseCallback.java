/*
 * Handles the master-data response. A success passes the response text straight to the push
 * processor's master fetch. A failure retries the master fetch with the primary URL from
 * preferences, or with the backup URL when the primary is "NA".
 */
package app.ads.glue;

import android.util.Log;

import ads.network.AdCallback;
import util.LogFormatter;

//callback for master
public class MasterResponseCallback implements AdCallback {

    private final EngineState engine;
    public MasterResponseCallback(EngineState engine) { this.engine = engine; }

    @Override
    public void onFailure(String SOURCE,int val) {
        String fail = "response master Failed " + SOURCE + " :type " + val;
        System.out.println(fail);
        System.out.println("EngineHandler.initServices ....5555.. " + SOURCE+" :type " + val);
        // The primary URL is preferred whenever it is not "NA", compared without regard to case;
        // the backup URL is passed on without any such check.
        if(!engine.prefs.primaryUrl().equalsIgnoreCase("NA")) {
            engine.pushProcessor.fetchMaster(engine.context,engine.prefs.primaryUrl(),null);
        } else {
            engine.pushProcessor.fetchMaster(engine.context,engine.prefs.backupUrl(),null);
        }
    }

    @Override
    public void onSuccess(Object data,int val,boolean value) {
        String ok = "response master OK " + data.toString() + " :" + val;
        System.out.println(ok);
        String message = "response master OK long " + LogFormatter.format(data.toString());
        System.out.println(message);
        Log.d("hello test override", "Hello onResponseObtained override 003");
        System.out.println("EngineHandler.initServices ....44444.." + data.toString());
        engine.pushProcessor.fetchMaster(engine.context,data.toString(), null);
    }
}

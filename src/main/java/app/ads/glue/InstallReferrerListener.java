/*
 * Receives the result of connecting to the Play install referrer service held in the shared engine
 * state. When setup succeeds, it reads the referrer string, stores it under a fixed preference
 * key, commits it and marks the referrer saved. When reading fails, it stores "NA" instead and
 * clears the referral-done flag. The connection is closed whatever the response code.
 */
package app.ads.glue;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

public class InstallReferrerListener implements InstallReferrerStateListener {
    private final EngineState engine;

    public InstallReferrerListener(EngineState engine) {
        this.engine = engine;
    }

    /**
     * Only code 0 reads and stores the referrer; the other codes are only logged. Every code ends
     * the connection.
     */
    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        switch(responseCode) {
            case 0:
                try {
                    ReferrerDetails response = engine.referrerConnection.getInstallReferrer();
                    String refId = response.getInstallReferrer();
                    System.out.println("EngineHandler New InstallReferrer response ok.. "+refId+"  "+
                            response.getReferrerClickTimestampSeconds()+"  "+
                            response.getInstallBeginTimestampSeconds()+"  "+
                            response.getGooglePlayInstantParam()+"  "+
                            engine.prefs.getReferrerId()+"  "+engine.prefs.getReferrerClickTime());

                    // commit writes synchronously, so the referrer is already persisted when
                    // markReferrerSaved is called on the next line.
                    engine.prefs.editor.putString("key_referrerId_3", refId);
                    engine.prefs.editor.commit();
                    EngineState.markReferrerSaved(engine);

                    // close the referrer client and unbind its service
                    engine.referrerConnection.endConnection();
                } catch (Exception e) {
                    // Any exception from reading, storing or closing lands here; "NA" takes the
                    // place of the referrer, and clearing the referral-done flag leaves that step
                    // marked not done.
                    engine.prefs.editor.putString("key_referrerId_3", "NA");
                    engine.prefs.editor.commit();
                    engine.prefs.setReferralDone(false);
                    engine.referrerConnection.endConnection();
                }
                break;
            case 2:
                System.out.println("EngineHandler New InstallReferrer Response.FEATURE_NOT_SUPPORTED");
                break;
            case 1:
                System.out.println("EngineHandler New InstallReferrer Response.SERVICE_UNAVAILABLE");
                break;
            case 3:
                System.out.println("EngineHandler New InstallReferrer Response.DEVELOPER_ERROR");
                break;
            case -1:
                System.out.println("EngineHandler New InstallReferrer Response.SERVICE_DISCONNECTED");
                break;
        }
        // Code 0 already closes the connection inside its own branch, on success and on exception
        // alike, so this covers only the other codes, including any code not listed in the switch.
        if (responseCode != 0) {
            engine.referrerConnection.endConnection();
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}

package app.ads.glue;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatHintHelper;
import referrer.ReferrerResponse;

public class InstallReferrerListener implements h3.c_2 {
    private final EngineState engine;

    public InstallReferrerListener(EngineState engine) {
        this.engine = engine;
    }

    /**
     * Only code 0 reads and stores the referrer; the other codes are only logged, and any unlisted
     * code does nothing.
     */
    public void a(int responseCode) {
        switch(responseCode) {
            case 0:
                try {
                    ReferrerResponse response = engine.referrerConnection.a();
                    String refId = ((Bundle) response.bundle).getString("install_referrer");
                    // Bundle getLong and getBoolean give 0 or false for absent keys, and getString
                    // gives null.
                    System.out.println("EngineHandler New InstallReferrer response ok.. "+refId+"  "+
                            ((Bundle) response.bundle).getLong("referrer_click_timestamp_seconds")+"  "+
                            ((Bundle) response.bundle).getLong("install_begin_timestamp_seconds")+"  "+
                            ((Bundle) response.bundle).getBoolean("google_play_instant")+"  "+
                            engine.prefs.getReferrerId()+"  "+engine.prefs.getReferrerClickTime());

                    // Committed before markReferrerSaved, so the id is written synchronously
                    // before the saved state is marked.
                    engine.prefs.editor.putString("key_referrerId_3", refId);
                    engine.prefs.editor.commit();
                    EngineState.markReferrerSaved(engine);

                    // close the referrer client and unbind its service
                    h3.b_2 client = (h3.b_2) engine.referrerConnection;
                    client.a = 3;
                    if (client.d != null) {
                        AppCompatHintHelper.i("InstallReferrerClient", "Unbinding from service.");
                        client.b.unbindService(client.d);
                        client.d = null;
                    }
                    client.c = null;
                } catch (Exception e) {
                    engine.prefs.editor.putString("key_referrerId_3", "NA");
                    engine.prefs.editor.commit();
                    engine.prefs.setReferralDone(false);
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
    }
}

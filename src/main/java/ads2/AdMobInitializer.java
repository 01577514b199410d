/*
 * Starts the Mobile Ads SDK each time one is constructed. The completion listener is empty, so
 * nothing waits for or reacts to the initialization status.
 */
package ads2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdMobInitializer {
    /**
     * Shared slot for an initializer; the constructor does not fill it.
     */
    public static AdMobInitializer instance;

    public AdMobInitializer(Context ctx) {
        MobileAds.initialize(
                ctx,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(
                            @NonNull InitializationStatus initializationStatus) {
                    }
                });
    }

}

package config;

import com.google.android.gms.ads.RequestConfiguration;

public final class LogFormatter {
    /**
     * The request configuration applied before each ad request.
     */
    public static RequestConfiguration getRequestConfiguration() {
        return new RequestConfiguration();
    }
}

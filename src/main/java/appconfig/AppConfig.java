package appconfig;

/**
 * The app's build settings.
 */
public final class AppConfig {
    /**
     * The app's Play Console licence key (Base64 X.509 RSA) that purchases are verified with. The
     * tree holds none, so no purchase verifies.
     */
    public static final String billingPublicKey = "";
}

package engine.app.enginev4;

/**
 * The ad providers and formats the engine loads.
 */
public enum AdsEnum {
    ADS_ADMOB,
    ADS_ADMOB_MEDIATION,
    ADS_APPLOVIN,
    ADS_APPLOVIN_MAX,
    ADS_APPNEXT,
    ADS_FACEBOOK,
    ADS_INHOUSE,
    ADS_REWARDED_ADMOB,
    FULL_ADS_APPLOVIN_MAX,
    FULL_ADS_FACEBOOK,
    FULL_OPEN_ADS_ADMOB
}

// Stand-in for Google Mobile Ads (not served here): a loaded rewarded ad.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAd {
}

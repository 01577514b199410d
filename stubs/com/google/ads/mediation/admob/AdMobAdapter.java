// Stand-in for Google Mobile Ads (not served here): the AdMob adapter, named as the key of network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}

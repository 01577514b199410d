// Stand-in for Google Mobile Ads (not served here): the state of the adapters after initialization.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}

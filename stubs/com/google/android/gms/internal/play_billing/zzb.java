// Stand-in for Google Play Billing (not served here): its log.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class zzb {
    public static void zzi(String tag, String message) {
        Log.v(tag, message);
    }

    public static void zzj(String tag, String message) {
        Log.w(tag, message);
    }

    public static void zzk(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}

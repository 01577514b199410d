// Stand-in for Google Play Billing (not served here): an empty list of purchases.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class zzu {
    public static List zzk() {
        return Collections.emptyList();
    }
}

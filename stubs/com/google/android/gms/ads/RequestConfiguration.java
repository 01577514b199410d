// Stand-in for Google Mobile Ads (not served here): request settings (test devices).
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class RequestConfiguration {
    public final List<String> testDeviceIds = new ArrayList<>();
}

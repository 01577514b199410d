// Stand-in for Google Mobile Ads (not served here): the SDK that makes a query's signals is absent, so every
// request is answered with a failure, as the other ad stand-ins answer "no ad".
package com.google.android.gms.ads.query;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

public class QueryInfo {
    private final String query;

    private QueryInfo(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    public static void generate(Context context, AdFormat format, AdRequest request, QueryInfoGenerationCallback callback) {
        callback.onFailure("No ad SDK: no signals for " + format);
    }
}

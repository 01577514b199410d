package nativeads;

import com.google.android.gms.ads.query.QueryInfo;

/** A native ad's signal request: its query, or why it failed. */
public class NativeSignalEntry {
    public QueryInfo queryInfo;
    public String errorMessage;
}

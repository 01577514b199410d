/*
 * Per-key result of one signal request: the QueryInfo on success or the error text on failure.
 */
package brasator;

import com.google.android.gms.ads.query.QueryInfo;

public class SignalEntry {
    public String key;
    public QueryInfo queryInfo;
    public String error;

    public SignalEntry(String key) {
        this.key = key;
    }
}

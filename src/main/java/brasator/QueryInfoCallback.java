/*
 * Adapts the QueryInfo generation callback to three signal holder classes. The constructor chooses
 * the class and records it in type: 0 for SignalEntry, 1 for AdSignalEntry, 2 for
 * NativeSignalEntry. On success it stores the QueryInfo on the holder, on failure the error
 * message. In both cases it leaves the counter once, so the waiting collector can complete.
 */
package brasator;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import app.ads.AdSignalEntry;
import concurrency.AdRequestCounter;
import nativeads.NativeSignalEntry;

public class QueryInfoCallback extends QueryInfoGenerationCallback {

    /**
     * Selects the cast in both callbacks; each constructor sets it to match its holder class.
     */
    public final int type;
    public AdRequestCounter counter;
    public Object target;

    public QueryInfoCallback(SignalEntry signal, AdRequestCounter counter) {
        this.counter = counter;
        target = signal;
        type = 0;
    }

    public QueryInfoCallback(AdSignalEntry signal, AdRequestCounter counter) {
        this.counter = counter;
        target = signal;
        type = 1;
    }

    public QueryInfoCallback(NativeSignalEntry signal, AdRequestCounter counter) {
        this.counter = counter;
        target = signal;
        type = 2;
    }

    @Override
    public void onFailure(String errorMessage) {
        switch (type) {
            case 0:
                ((SignalEntry) target).error = errorMessage;
                // The error is set before leaving, so a completion triggered by this leave already
                // sees it.
                counter.leave();
                break;
            case 1:
                ((AdSignalEntry) target).errorMessage = errorMessage;
                counter.leave();
                break;
            case 2:
                ((NativeSignalEntry) target).errorMessage = errorMessage;
                counter.leave();
                break;
        }
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        switch (type) {
            case 0:
                ((SignalEntry) target).queryInfo = queryInfo;
                // The result is stored before leaving, so the reporter reads a filled entry.
                counter.leave();
                break;
            case 1:
                ((AdSignalEntry) target).queryInfo = queryInfo;
                counter.leave();
                break;
            case 2:
                ((NativeSignalEntry) target).queryInfo = queryInfo;
                counter.leave();
                break;
        }
    }
}

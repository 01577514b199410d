/*
 * Gathers Google Mobile Ads query signals for interstitial and rewarded placement keys and reports
 * them as one JSON string to a SignalsHandler. Each key gets a SignalEntry in the static shared
 * cache and a QueryInfo.generate request. That request's callback fills the entry and leaves the
 * AdRequestCounter. The completion runnable is attached only after every request is issued, then
 * checkCompletion is called, and SignalsReporter builds the result from the whole cache.
 */
package brasator;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

import concurrency.AdRequestCounter;
import signals.SignalCollector;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdSignalCollector implements SignalCollector {
    /**
     * Static, so the most recently constructed collector's map is the one every instance and
     * SignalsReporter read.
     */
    public static SignalMap cache;

    public AdSignalCollector(SignalMap signalMap) {
        cache = signalMap;
    }

    @Override
    public void collectSignals(Context context, String[] interstitialKeys, String[] rewardedKeys, SignalsHandler handler) {
        AdRequestCounter counter = new AdRequestCounter(1);
        for (String key : interstitialKeys) {
            counter.enter();
            requestSignal(context, key, AdFormat.INTERSTITIAL, counter);
        }
        for (String key : rewardedKeys) {
            counter.enter();
            requestSignal(context, key, AdFormat.REWARDED, counter);
        }
        // Set only after every key has entered the counter.
        counter.onComplete = new SignalsReporter(handler);
        counter.checkCompletion();
    }

    public final void requestSignal(Context baseContext, String key, AdFormat adFormat, AdRequestCounter counter) {
        AdRequest request = new AdRequest.Builder().build();
        SignalEntry signal = new SignalEntry(key);
        QueryInfoCallback callback = new QueryInfoCallback(signal, counter);
        // Stored before generate is called, so the entry is already in the cache when its callback
        // fills it. A repeated key replaces the earlier entry.
        cache.entries.put(key, signal);
        QueryInfo.generate(baseContext, adFormat, request, callback);
    }

    public class SignalsReporter implements Runnable {
        public SignalsHandler handler;

        public SignalsReporter(SignalsHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            // Every entry adds its key, failed ones with a null value. Nothing here clears the
            // cache, so entries from earlier calls are included.
            HashMap hashMap = new HashMap<>();
            String failure = null;
            for (Map.Entry<String, SignalEntry> entry : AdSignalCollector.cache.entries.entrySet()) {
                SignalEntry signalEntry = entry.getValue();
                String key = signalEntry.key;
                QueryInfo queryInfo = signalEntry.queryInfo;
                hashMap.put(key, queryInfo != null ? queryInfo.getQuery() : null);
                // When several entries failed, the one met last in map iteration order supplies
                // the failure message.
                String error = signalEntry.error;
                if (error != null) {
                    failure = error;
                }
            }
            // A non-empty map yields JSON even if some entries failed; an empty map reports an
            // empty string or the failure text.
            if (hashMap.size() > 0) {
                JSONObject json = new JSONObject(hashMap);
                handler.onSignalsCollected(json.toString());
            } else if (failure == null) {
                handler.onSignalsCollected("");
            } else {
                handler.onSignalsCollectionFailed(failure);
            }
        }
    }
}

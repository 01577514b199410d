/*
 * Collects ad query signals for interstitial and rewarded ad unit ids and reports them to a
 * signals handler as one JSON string. collectSignals creates a counter and enters it once for each
 * id before starting that id's query-info generation. fetchQueryInfo stores an AdSignalEntry for
 * each id in the static sharedState map. After every fetch is started, a SignalsRunnable is
 * attached to the counter; when it runs, it reads every stored entry to pick the success or
 * failure call.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import brasator.QueryInfoCallback;
import brasator.SignalMap;

public class SignalCollector implements signals.SignalCollector {
   /**
    * Static, so every instance uses the map given to the most recently built collector; keys are
    * ad ids, so a repeated id replaces its earlier entry, and nothing here removes entries.
    */
   public static SignalMap sharedState;

   public class SignalsRunnable implements Runnable {
      public SignalsHandler handler;

      public SignalsRunnable(SignalsHandler signalsHandler) {
         this.handler = signalsHandler;
      }

      @Override
      public void run() {
         HashMap hashMap = new HashMap();
         String obj = null;
         // Maps each id to its query string, or to null while no query info is set, and keeps the
         // last non-null error message seen.
         for (Map.Entry<?, ?> value : ((Map<?, ?>) SignalCollector.sharedState.entries).entrySet()) {
            AdSignalEntry adSignalEntry = (AdSignalEntry) value.getValue();
            hashMap.put(adSignalEntry.adId, adSignalEntry.queryInfo != null ? adSignalEntry.queryInfo.getQuery() : null);
            String obj2 = adSignalEntry.errorMessage;
            if (obj2 != null) {
               obj = obj2;
            }
         }
         // Any stored entry yields the JSON result, even when some entries carry errors; an empty
         // string is sent only when nothing was stored.
         if (hashMap.size() > 0) {
            this.handler.onSignalsCollected(new JSONObject(hashMap).toString());
         } else if (obj == null) {
            this.handler.onSignalsCollected("");
         } else {
            this.handler.onSignalsCollectionFailed(obj);
         }
      }
   }

   public SignalCollector(SignalMap sharedStateData) {
      sharedState = sharedStateData;
   }

   @Override
   public void collectSignals(Context context, String[] strArr, String[] strArr2, SignalsHandler signalsHandler) {
      concurrency.AdRequestCounter researchCallbacks = new concurrency.AdRequestCounter(1);
      for (String str : strArr) {
         researchCallbacks.enter();
         fetchQueryInfo(context, str, AdFormat.INTERSTITIAL, researchCallbacks);
      }
      for (String str2 : strArr2) {
         researchCallbacks.enter();
         fetchQueryInfo(context, str2, AdFormat.REWARDED, researchCallbacks);
      }
      // Set only after every fetch has been started and before checkCompletion is called.
      researchCallbacks.onComplete = new SignalsRunnable(signalsHandler);
      researchCallbacks.checkCompletion();
   }

   public final void fetchQueryInfo(Context context, String str, AdFormat adFormat, concurrency.AdRequestCounter researchCallbacks) {
      AdRequest build = new AdRequest.Builder().build();
      AdSignalEntry adSignalEntry = new AdSignalEntry(str);
      QueryInfoCallback queryInfoCallback = new QueryInfoCallback(adSignalEntry, researchCallbacks);
      ((Map) sharedState.entries).put(str, adSignalEntry);
      QueryInfo.generate(context, adFormat, build, queryInfoCallback);
   }
}

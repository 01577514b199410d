package analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The app's analytics helper: each event the app logs goes to Firebase Analytics. */
public class Analytics {
    public static void logEvent(Context context, String event) {
        FirebaseAnalytics.getInstance(context).logEvent(event, null);
    }
}

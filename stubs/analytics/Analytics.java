// Stand-in for Firebase Analytics (not served here), behind the app's analytics helper: it records
// each event the app logs.
package analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Analytics {
    public static final List<String> events = new ArrayList<>();

    public static void logEvent(Context context, String event) {
        events.add(event);
    }
}

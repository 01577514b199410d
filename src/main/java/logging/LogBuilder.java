package logging;

import android.util.Log;

public final class LogBuilder {
    /**
     * Logs the built message followed by value under the given tag.
     */
    public static void log(StringBuilder message, String value, String tag) {
        Log.d(tag, message.append(value).toString());
    }
}

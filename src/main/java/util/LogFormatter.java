package util;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogFormatter {
    /**
     * Indents a JSON object for the log; other text is returned as it is.
     */
    public static String format(String text) {
        try {
            return new JSONObject(text).toString(2);
        } catch (JSONException e) {
            return text;
        }
    }
}

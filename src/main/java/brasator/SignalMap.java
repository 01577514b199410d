/*
 * Holds SignalEntry objects by placement key. The sized constructor fits cap entries under a 0.75
 * load factor; for example, cap 6 gives capacity 9.
 */
package brasator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SignalMap {
    public Map<String, SignalEntry> entries;

    public SignalMap() {
        entries = new HashMap();
    }

    public SignalMap(int cap) {
        entries = new LinkedHashMap(cap < 3 ? cap + 1 : cap < 1073741824
                ? (int) ((((float) cap) / 0.75f) + 1.0f)
                : Integer.MAX_VALUE);
    }
}

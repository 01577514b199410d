package collect;

import java.util.HashMap;
import java.util.Map;

/**
 * A map filled by the component and handed out as its view-model table.
 */
public final class MapHolder {
    @SuppressWarnings("rawtypes")
    public final Map map;

    public MapHolder(int expectedSize) {
        this.map = new HashMap<>(expectedSize);
    }
}

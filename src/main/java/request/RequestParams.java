package request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fields a request sends besides the client's own (see ClientInfo).
 */
public class RequestParams {
    public final Map<String, String> fields = new LinkedHashMap<>();
}

package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

/**
 * A network response: its HTTP code, its headers and its body (null when it has none).
 */
public class NetworkResponse2 {
    public final int code;
    public final Map<String, String> headers;
    public final ResponseContent body;

    public NetworkResponse2(int code, Map<String, String> headers, ResponseContent body) {
        this.code = code;
        // Header names are matched without regard to case.
        TreeMap<String, String> copy = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        copy.putAll(headers);
        this.headers = Collections.unmodifiableMap(copy);
        this.body = body;
    }

    /**
     * The value of the named header, or defaultValue when there is none. Bit 2 of defaultMask
     * means no default was given, so null stands for it.
     */
    public static String getHeader(NetworkResponse2 response, String name, String defaultValue,
            int defaultMask) {
        if ((defaultMask & 2) != 0) {
            defaultValue = null;
        }
        String value = response.headers.get(name);
        return value != null ? value : defaultValue;
    }

    @Override
    public String toString() {
        return "Response{code=" + code + "}";
    }
}

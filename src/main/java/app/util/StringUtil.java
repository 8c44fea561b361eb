package app.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

/**
 * Helpers for the API's JSON data held as Maps and Lists (see app.http.ApiRequest).
 */
public final class StringUtil {
    private StringUtil() {
    }

    public static String urlEncode(String s) {
        try {
            // Form encoding: a space becomes "+".
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    public static String jsonFromMap(Map<?, ?> map) {
        return new JSONObject(map).toString();
    }

    /** The value under key, or def when the map is null or holds no value there. */
    @SuppressWarnings("unchecked")
    public static <T> T value(Map<?, ?> map, String key, T def) {
        Object v = map == null ? null : map.get(key);
        // The cast is unchecked. A wrong T fails where the caller uses the value, not here.
        return v == null ? def : (T) v;
    }

    /** The list under key, or def when there is no list there. */
    public static List<?> getListOrDefault(Map<?, ?> map, String key, List<?> def) {
        Object v = value(map, key, null);
        // A value that is not a List under key also yields def.
        return v instanceof List ? (List<?>) v : def;
    }
}

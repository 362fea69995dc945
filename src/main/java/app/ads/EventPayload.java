/*
 * Map of event parameters that serializes itself as a JSON-like object and sends it to
 * YandexMetrica under its event name.
 */
package app.ads;

import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;
import java.util.Map;

public final class EventPayload extends HashMap<String, Object> {
    public final String eventName;

    public EventPayload(String eventName) {
        super();
        this.eventName = eventName;
    }

    public final void report() {
        YandexMetrica.reportEvent(eventName, toString());
    }

    public final String quote(String s) {
        // Wraps s in double quotes without escaping; callers escape first.
        return c3.m.r("\"", s, "\"");
    }

    /**
     * String values are quoted with inner backslashes and double quotes escaped; others print
     * unquoted, e.g. {"number":3}. Values must be non-null. Order follows HashMap iteration.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("{");
        int i = 0;
        for (Map.Entry<String, Object> entry : this.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();

            // Non-string values use their own toString, so a nested map or list prints in Java's
            // format, not JSON.
            String valueStr = value.toString();
            // Backslashes are escaped before quotes, so the backslash added for a quote is not
            // doubled; e.g. a"b becomes "a\"b".
            if (value instanceof String) valueStr = quote(valueStr.replace("\\", "\\\\").replace("\"", "\\\""));

            if (i > 0) sb.append(",");
            i += 1;

            sb.append(quote(key.replace("\\", "\\\\").replace("\"", "\\\"")));
            sb.append(":");
            sb.append(valueStr);
        }
        sb.append("}");
        return sb.toString();
    }
}

// Stand-in for Firebase Remote Config's config container: the parameters as a JSON object.
package y3;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

public final class d_2 {
    public final JSONObject b;

    public d_2(JSONObject configs) {
        this.b = configs;
    }

    /** Keys added, removed or changed since {@code old}. */
    public Set<String> changedKeys(d_2 old) {
        JSONObject before = old == null ? new JSONObject() : old.b;
        Set<String> keys = new HashSet<>();
        for (Iterator<String> it = b.keys(); it.hasNext(); ) keys.add(it.next());
        for (Iterator<String> it = before.keys(); it.hasNext(); ) keys.add(it.next());
        keys.removeIf(key -> String.valueOf(b.opt(key)).equals(String.valueOf(before.opt(key))));
        return keys;
    }
}

// Stand-in for the analytics SDK's client (not available): a small in-memory store, no network.
// It runs each task at once on the caller's thread; the tasks write into its fields and the queries
// answer from them.
package o5;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class l2_2 {
    public final String appId;
    public final String appInstanceId = UUID.randomUUID().toString();
    // Each logged event: "origin", "name" and its "params" bundle.
    public final List<Bundle> events = new ArrayList<>();
    // origin -> user property name -> value.
    public final Map<String, Map<String, Object>> userProperties = new HashMap<>();
    // ad-click id -> clicks recorded for it.
    public final Map<String, Integer> adClicks = new HashMap<>();
    // "screen_name" and "screen_class" of the current screen.
    public final Bundle screen = new Bundle();

    public l2_2(String appId) {
        this.appId = appId;
    }

    public void b(Runnable task) {
        task.run();
    }

    // Clicks recorded for an ad-click id.
    public int d(String id) {
        Integer clicks = adClicks.get(id);
        return clicks == null ? 0 : clicks;
    }

    // Events logged so far.
    public long e() {
        return events.size();
    }

    // Events of an origin whose name starts with the prefix.
    public List<Bundle> h(String origin, String namePrefix) {
        List<Bundle> found = new ArrayList<>();
        for (Bundle event : events) {
            if (origin.equals(event.getString("origin")) && event.getString("name").startsWith(namePrefix)) {
                found.add(event);
            }
        }
        return found;
    }

    // User properties of an origin whose name starts with the prefix; names starting with "_" are
    // internal and only included on request.
    public Map<String, Object> i(String origin, String namePrefix, boolean includeInternal) {
        Map<String, Object> found = new LinkedHashMap<>();
        Map<String, Object> properties = userProperties.get(origin);
        if (properties != null) {
            for (Map.Entry<String, Object> entry : properties.entrySet()) {
                String name = entry.getKey();
                if (name.startsWith(namePrefix) && (includeInternal || !name.startsWith("_"))) {
                    found.put(name, entry.getValue());
                }
            }
        }
        return found;
    }
}

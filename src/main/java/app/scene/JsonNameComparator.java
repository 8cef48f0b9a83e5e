/*
 * Orders JSON objects by their "name" string, split at colons.
 */
package app.scene;

import java.util.Comparator;

import org.json.JSONObject;

public final class JsonNameComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        try {
            int suffixOrder;
            String[] firstParts = ((JSONObject) first).getString("name").split(":");
            String[] secondParts = ((JSONObject) second).getString("name").split(":");
            int prefixOrder = firstParts[0].compareTo(secondParts[0]);
            if (prefixOrder == 0) {
                // Only when the prefixes match does the text after the first colon count, so "a:x"
                // against "b:y" compares just "a" with "b".
                suffixOrder = firstParts[1].compareTo(secondParts[1]);
            } else {
                suffixOrder = 0;
            }
            return prefixOrder + suffixOrder;
        } catch (Exception e) {
            DeviceConfigLog.logError("DebugOutputUtil", "sortJsonArray: exception while sorting json", e);
            return 0;
        }
    }
}

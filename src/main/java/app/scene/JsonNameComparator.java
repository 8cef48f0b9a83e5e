package app.scene;

import java.util.Comparator;

import org.json.JSONObject;

/**
 * Sorts by the segment before ':' then the one after it; a missing name, colon or JSONObject logs
 * and returns equal.
 */
public final class JsonNameComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        try {
            int compareTo;
            String[] split = ((JSONObject) obj).getString("name").split(":");
            String[] split2 = ((JSONObject) obj2).getString("name").split(":");
            int compareTo2 = split[0].compareTo(split2[0]);
            if (compareTo2 == 0) {
                compareTo = split[1].compareTo(split2[1]);
            } else {
                compareTo = 0;
            }
            // The second term is zero unless the first segments tie.
            return compareTo2 + compareTo;
        } catch (Exception e) {
            DeviceConfigLog.logError("DebugOutputUtil", "sortJsonArray: exception while sorting json", e);
            return 0;
        }
    }
}

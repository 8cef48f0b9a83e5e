package app.scene;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The client's params: one map of name to ConfigEntry per type, each read and written only under its
 * own lock, and per type the ConfigValueType a read asks for and the value it gives when absent.
 */
public final class ConfigParams {
    public final ConfigValueType booleanValue = ConfigValueType.BOOLEAN;
    public final ConfigValueType doubleValue = ConfigValueType.DOUBLE;
    public final ConfigValueType longValue = ConfigValueType.LONG;
    public final ConfigValueType stringValue = ConfigValueType.STRING;
    public final Object booleanDefault = Boolean.FALSE;
    public final Object doubleDefault = 0.0;
    public final Object longDefault = 0L;
    public final Object stringDefault = "";
    public final Object booleanLock = new Object();
    public final Object doubleLock = new Object();
    public final Object longLock = new Object();
    public final Object stringLock = new Object();
    public final Map booleanParams = new HashMap();
    public final Map doubleParams = new HashMap();
    public final Map longParams = new HashMap();
    public final Map stringParams = new HashMap();
    /** The version of the service's params map these values came with. */
    public volatile String paramsMapVersion = "";

    /** The map of type's kind: boolean, double, long or string, whichever group it is in. */
    public final Map paramsOf(ConfigValueType type) {
        switch (type.ordinal() % 4) {
            case 0:
                return booleanParams;
            case 1:
                return doubleParams;
            case 2:
                return longParams;
            default:
                return stringParams;
        }
    }

    public final Object lockOf(Map params) {
        return params == booleanParams ? booleanLock
                : params == doubleParams ? doubleLock : params == longParams ? longLock : stringLock;
    }

    /** Puts the current value of every param of params into values. */
    public static void collectValues(Object lock, Map params, HashMap values) {
        synchronized (lock) {
            for (Object o : params.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                values.put(entry.getKey(), ((ConfigEntry) entry.getValue()).current.value);
            }
        }
    }

    /** Adds {"name", "value", "source", "sequence"} for each param of params read this session. */
    public static void appendQueriedParams(Map params, JSONArray queried) throws JSONException {
        Iterator iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ConfigEntry value = (ConfigEntry) entry.getValue();
            if (value.current.accessed) {
                queried.put(new JSONObject()
                        .put("name", entry.getKey())
                        .put("value", value.current.value)
                        .put("source", String.valueOf(value.current.source))
                        .put("sequence", value.current.sequence));
            }
        }
    }
}

/*
 * Builds one change-safety-test analytics event tagged with the calling package name, and reports
 * it through the context's logger. setMetadata adds a JSON extra that lists config params and
 * their log rates. Metadata reaches the logger only if setMetadata runs before report, because
 * report sends the event as it stands at that moment.
 */
package app.scene;

import android.content.Context;

import com.lorletix.os.AnalyticsEvent;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ChangeSafetyTestEvent {
  public final Context context;
  public final AnalyticsEvent event;

  public ChangeSafetyTestEvent(Context context) {
    this.context = context;
    this.event = AnalyticsEvents.newEvent("oculus_mobile_os_change_safety_test", (float) 1);
    this.event.setExtra("package_name", context.getPackageName());
  }

  public final void report(boolean includePlatformLevel) {
    AnalyticsEvents.getLogger(context).reportEvent(event, includePlatformLevel);
  }

  public final void setMetadata(List<ValueKey> valueKeys) {
    JSONObject metadata = new JSONObject();
    try {
      JSONArray events = new JSONArray();
      for (ValueKey valueKey : valueKeys) {
        JSONObject entry = new JSONObject();
        entry.put("param", valueKey.name);
        // A null value leaves "log_rate" out of the entry, so a key with 0.5 gives
        // {"param":name,"log_rate":0.5} and a key with null gives {"param":name}.
        Double logRate = valueKey.value;
        if (logRate != null) {
          entry.put("log_rate", logRate);
        }
        events.put(entry);
      }
      metadata.put("events", events);
      event.setExtra("metadata", metadata.toString());
    } catch (JSONException e) {
      DeviceConfigLog.logException(
          "DeviceConfigClientEvent", "setMetadata: exception while constructing json", e);
    }
  }
}

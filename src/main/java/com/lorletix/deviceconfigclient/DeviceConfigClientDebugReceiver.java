/*
 * Handles debug broadcasts for the config client. Each receive fetches the client and its cache
 * into fields, then branches on the intent action to do one of five things: dump all values to a
 * file, list or save the parameters that have been read, write a sorted JSON access log, report
 * what the next read and a restart would return for one parameter, or print one parameter's
 * troubleshooting info. Parameters sit in four typed maps (boolean, double, long and string), each
 * paired with its own lock, and every action visits them in that order. File output goes through
 * the cache's writeDebugFile under a name screened by debugFileName, with a fixed default when
 * none is usable. Log output goes through DeviceConfigLog, and debugLog adds the receive notices
 * only when the client is enabled.
 */
package com.lorletix.deviceconfigclient;

import shared.BaseReceiver;
import shared.ClientCache;
import app.scene.ConfigClient;
import shared.ConfigClientProvider;
import app.scene.ConfigEntry;
import app.scene.ConfigParams;
import app.scene.ConfigValue;
import shared.DebugCommand;
import shared.DebugToolSource;
import app.scene.DeviceConfigLog;
import app.scene.JsonNameComparator;
import app.scene.TelemetryEvent;
import app.scene.TelemetryLogger;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Pair;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * doReceive is final, so subclasses cannot change the action dispatch.
 */
public class DeviceConfigClientDebugReceiver extends BaseReceiver {

  /**
   * Replaced on every doReceive from ConfigClientProvider; while it is still null, before the
   * first broadcast, debugLog writes nothing.
   */
  public ConfigClient client = null;
  /**
   * The fetched client's cache; the history, access log, predict and troubleshoot actions skip
   * their work without logging when it is null.
   */
  public ClientCache clientCache = null;

  /**
   * Gated on the client being set and reporting itself enabled. With a disabled client, the
   * receive notices and the null-name messages disappear, while results logged directly through
   * DeviceConfigLog still appear.
   */
  private void debugLog(String format, Object... format_args) {
    if (client != null && client.isEnabled()) {
      DeviceConfigLog.logDebugFormat("DeviceConfigClientDebugReceiver", format, format_args);
    }
  }

  /**
   * Returns null when the name is empty, "." or "..", holds a backslash, or differs from its own
   * last path segment, so only a bare file name survives; for example "logs/a.txt" has getName
   * "a.txt" and is rejected with a warning. A null input passes through as null without a warning.
   * Every caller treats null as "use the default name", so a rejected name quietly falls back to
   * that default.
   */
  private static String debugFileName(String fileName) {
    if (fileName != null
        && (fileName.isEmpty()
            || ".".equals(fileName)
            || "..".equals(fileName)
            || fileName.indexOf('\\') >= 0
            || !fileName.equals(new File(fileName).getName()))) {
      DeviceConfigLog.logWarning(
          "DeviceConfigClientDebugReceiver", "Ignoring file name with path components: " + fileName);
      return null;
    }
    return fileName;
  }

  @Override
  public final void doReceive(Context context, Intent intent) {
    String action = intent.getAction();
    // A null action only draws a warning and returns before the client is fetched, so the fields
    // keep whatever an earlier broadcast left in them.
    if (action == null) {
      DeviceConfigLog.logWarning("DeviceConfigClientDebugReceiver", "Received null action");
      return;
    }

    // Fetched before the switch so that debugLog and every case see this broadcast's client; the
    // next line dereferences it directly, so getClient must not return null here.
    client = ConfigClientProvider.getClient(context);
    clientCache = client.cache;

    switch (action) {
      case "oculus.intent.action.DC_EXPORT_CLIENT_CACHE":
        {
          debugLog("##Maui##: %s: Received DC_EXPORT_CLIENT intent broadcast.", Application.getProcessName());
          String fileName = debugFileName(intent.getStringExtra("file_name"));
          // Fetches the client again instead of using the field. This is the only action that
          // checks isEnabled before doing its work, and a disabled client means no file is written
          // at all.
          ConfigClient exportClient = ConfigClientProvider.getClient(context);
          if (exportClient.isEnabled()) {
            ClientCache exportCache = exportClient.cache;
            if (fileName == null) {
              fileName = "device_config_debug_values.txt";
            }
            ConfigParams params = exportCache.configParams;
            // Values from all four typed maps are gathered by collectValues, each call given that
            // map's lock, into one map written as a single-line JSON object keyed by parameter
            // name.
            HashMap values = new HashMap();
            ConfigParams.collectValues(params.booleanLock, params.booleanParams, values);
            ConfigParams.collectValues(params.doubleLock, params.doubleParams, values);
            ConfigParams.collectValues(params.longLock, params.longParams, values);
            ConfigParams.collectValues(params.stringLock, params.stringParams, values);
            exportCache.writeDebugFile(new JSONObject(values).toString(), fileName, null);
          }
          break;
        }
      case "oculus.intent.action.DC_CLIENT_HISTORY":
        {
          debugLog(
              "##Maui##: %s: Received DC_CLIENT_HISTORY intent broadcast.",
              Application.getProcessName());
          // Defaults to false, so the queried values are logged unless the intent sets export to
          // true.
          boolean exportToFile = intent.getBooleanExtra("export", false);
          String fileName = debugFileName(intent.getStringExtra("file_name"));
          if (clientCache != null) {
            ConfigParams params = clientCache.configParams;
            // Only parameters whose current value has been accessed go in, keyed by name; if a
            // name appears in more than one typed map, put keeps the value from the later map in
            // the order boolean, double, long, string.
            HashMap queriedValues = new HashMap();
            // Each map is walked entirely under its own lock, and the four locks are taken one
            // after another, never nested, so the four maps are not read as one snapshot.
            synchronized (params.booleanLock) {
              Iterator iterator = params.booleanParams.entrySet().iterator();
              while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                ConfigValue current = ((ConfigEntry) entry.getValue()).current;
                if (current.accessed) {
                  queriedValues.put(entry.getKey(), current.value);
                }
              }
            }
            synchronized (params.doubleLock) {
              Iterator iterator = params.doubleParams.entrySet().iterator();
              while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                ConfigValue current = ((ConfigEntry) entry.getValue()).current;
                if (current.accessed) {
                  queriedValues.put(entry.getKey(), current.value);
                }
              }
            }
            synchronized (params.longLock) {
              Iterator iterator = params.longParams.entrySet().iterator();
              while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                ConfigValue current = ((ConfigEntry) entry.getValue()).current;
                if (current.accessed) {
                  queriedValues.put(entry.getKey(), current.value);
                }
              }
            }
            synchronized (params.stringLock) {
              Iterator iterator = params.stringParams.entrySet().iterator();
              while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                ConfigValue current = ((ConfigEntry) entry.getValue()).current;
                if (current.accessed) {
                  queriedValues.put(entry.getKey(), current.value);
                }
              }
            }
            // Builds one "name:value" line per parameter in HashMap iteration order, which is
            // unspecified, for example "a:true\nb:3\n".
            StringBuilder history = new StringBuilder();
            Iterator iterator = queriedValues.entrySet().iterator();
            while (iterator.hasNext()) {
              Map.Entry entry = (Map.Entry) iterator.next();
              history.append(entry.getKey());
              history.append(":");
              history.append(entry.getValue());
              history.append("\n");
            }
            String historyString = history.toString();
            // With export on, the text goes to a file tagged "dc_dump:v1" and the break skips the
            // logging below.
            if (exportToFile) {
              if (fileName == null) {
                fileName = "device_config_debug_values.txt";
              }
              clientCache.writeDebugFile(historyString, fileName, "dc_dump:v1");
              break;
            }
            // Log in chunks of under 3900 characters; over-long lines are split on their own.
            String[] lines = historyString.split("\n");
            // If nothing was accessed the text is empty, split returns one empty string, and a
            // single log entry holding just a newline is written.
            int i = 0;
            while (i < lines.length) {
              String line = lines[i];
              i++;
              // A line over the limit is logged in 3900-character slices followed by its
              // remainder, so 8000 characters are logged as 3900, 3900 and 200.
              if (line.length() > 3900) {
                while (line.length() > 3900) {
                  DeviceConfigLog.logDebugFormat(
                      "DeviceConfigClientDebugHelper", "##Maui##: %s", line.substring(0, 3900));
                  line = line.substring(3900);
                }
                DeviceConfigLog.logDebugFormat("DeviceConfigClientDebugHelper", "##Maui##: %s", line);
              } else {
                StringBuilder chunk = new StringBuilder(line);
                chunk.append("\n");
                // Keeps taking following lines while chunk length plus the next line plus its
                // newline stays under 3900. After a 3000-character line (chunk length 3001), a
                // next line of 897 characters fits but one of 898 does not; that line is left for
                // the outer loop because i is not advanced.
                for (; i < lines.length && chunk.length() + lines[i].length() + 1 < 3900; i++) {
                  chunk.append(lines[i]);
                  chunk.append("\n");
                }
                DeviceConfigLog.logDebugFormat(
                    "DeviceConfigClientDebugHelper", "##Maui##: %s", chunk.toString());
              }
            }
          }
          break;
        }
      case "oculus.intent.action.DC_EXPORT_CLIENT_ACCESS_LOG":
        {
          // Does nothing at all on builds whose Build.TYPE is "user", not even the telemetry
          // event.
          if (!"user".equals(Build.TYPE)) {
            TelemetryLogger telemetryLogger =
                new TelemetryLogger(context, TelemetryEvent.DEBUG_TOOLING_USAGE, 1.0F);
            telemetryLogger.forceLog = true;
            if (telemetryLogger.enabled) {
              JSONObject extras = new JSONObject();
              try {
                extras.put("debug_command", DebugCommand.CLIENT_ACCESS_LOG);
                extras.put("debug_tool_source", DebugToolSource.COMMAND_LINE);
              } catch (JSONException e) {
                DeviceConfigLog.logException(
                    "DeviceConfigTelemetryLogger",
                    "logDebugToolingUsage: Exception while constructing json.",
                    e);
              }
              // Extras are attached and sent even if a put failed, carrying whatever was added
              // before the exception.
              telemetryLogger.setExtras(extras);
              telemetryLogger.send();
            }
            String fileName = debugFileName(intent.getStringExtra("file_name"));
            if (fileName == null) {
              fileName = "device_config_client_access_log.json";
            }
            if (clientCache != null) {
              ConfigParams params = clientCache.configParams;
              JSONObject accessLog = new JSONObject();
              try {
                // All four types append their queried entries to this one array, each under its
                // own lock, before the array is sorted as a whole.
                JSONArray queriedParams = new JSONArray();
                synchronized (params.booleanLock) {
                  ConfigParams.appendQueriedParams(params.booleanParams, queriedParams);
                }
                synchronized (params.doubleLock) {
                  ConfigParams.appendQueriedParams(params.doubleParams, queriedParams);
                }
                synchronized (params.longLock) {
                  ConfigParams.appendQueriedParams(params.longParams, queriedParams);
                }
                synchronized (params.stringLock) {
                  ConfigParams.appendQueriedParams(params.stringParams, queriedParams);
                }
                JSONArray sortedParams = new JSONArray();
                try {
                  // The array is copied to a list, sorted with JsonNameComparator and rebuilt; if
                  // reading any element throws, nothing has been put yet, so an empty array is
                  // stored under "parameters".
                  ArrayList sortedList = new ArrayList();
                  for (int i = 0; i < queriedParams.length(); i++) {
                    sortedList.add(queriedParams.getJSONObject(i));
                  }
                  Collections.sort(sortedList, new JsonNameComparator());
                  Iterator iterator = sortedList.iterator();
                  while (iterator.hasNext()) {
                    sortedParams.put(iterator.next());
                  }
                } catch (JSONException e) {
                  DeviceConfigLog.logFailure(
                      "DebugOutputUtil", "sortJsonArray: exception while formatting json", e);
                }
                accessLog.put("parameters", sortedParams);
              } catch (JSONException e) {
                DeviceConfigLog.logFailure(
                    "ConfigMemoryState",
                    "debugOnlyGetAllQueriedParamsJsonStringV2: exception while constructing json",
                    e);
              }
              // Stays "{}" only if toString(4) throws; if "parameters" is missing, the indented
              // object has already been assigned and the lookup's exception is caught below.
              String output = "{}";
              try {
                output = accessLog.toString(4);
                // Skipped for an empty array, where toString(4) gives "[]" and start, one past the
                // closing bracket, would lie beyond end.
                if (accessLog.getJSONArray("parameters").length() != 0) {
                  // Put each parameter object on a single line.
                  int start = output.indexOf('[') + 2;
                  int end = output.lastIndexOf(']');
                  // The regex drops each newline and the indentation after it unless it follows
                  // "}" or "},", so each object's fields join onto one line while objects keep
                  // their own lines; for example "{\n  "a": 1\n},\n{" becomes "{ "a": 1 },\n{".
                  String body =
                      output.substring(start, end).replaceAll("(?<!\\}|\\},)\\n\\s*", " ");
                  output = output.substring(0, start) + body + output.substring(end);
                }
              } catch (JSONException e) {
                DeviceConfigLog.logFailure(
                    "DebugOutputUtil",
                    "formatHistoryJsonAsOneParamPerLine: exception while formatting json",
                    e);
              }
              clientCache.writeDebugFile(output, fileName, null);
            }
          }
          break;
        }
      case "oculus.intent.action.DC_CLIENT_PREDICT":
        {
          debugLog("##Maui##: %s: Received DC_CLIENT_PREDICT intent broadcast.", Application.getProcessName());
          String configParam = intent.getStringExtra("config_param");
          if (configParam != null) {
            if (null != clientCache) {
              ConfigParams params = clientCache.configParams;
              // first holds the current value the next read returns, and second holds the
              // onRestart value that applies after a restart.
              Pair<String, String> values = null;
              // The search stops at the first map holding the name, so a name present in several
              // typed maps is reported from the earliest of boolean, double, long, string.
              synchronized (params.booleanLock) {
                ConfigEntry entry = (ConfigEntry) params.booleanParams.get(configParam);
                if (entry != null) {
                  values =
                      Pair.create(
                          ((Boolean) entry.current.value).toString(),
                          ((Boolean) entry.onRestart.value).toString());
                }
              }
              if (values == null) {
                synchronized (params.doubleLock) {
                  ConfigEntry entry = (ConfigEntry) params.doubleParams.get(configParam);
                  if (entry != null) {
                    values =
                        Pair.create(
                            ((Double) entry.current.value).toString(),
                            ((Double) entry.onRestart.value).toString());
                  }
                }
              }
              if (values == null) {
                synchronized (params.longLock) {
                  ConfigEntry entry = (ConfigEntry) params.longParams.get(configParam);
                  if (entry != null) {
                    values =
                        Pair.create(
                            ((Long) entry.current.value).toString(),
                            ((Long) entry.onRestart.value).toString());
                  }
                }
              }
              if (values == null) {
                synchronized (params.stringLock) {
                  ConfigEntry entry = (ConfigEntry) params.stringParams.get(configParam);
                  if (entry != null) {
                    values =
                        Pair.create((String) entry.current.value, (String) entry.onRestart.value);
                  }
                }
              }
              // Reached only when no map holds the name; a null clientCache skips the report
              // entirely.
              if (values == null) {
                DeviceConfigLog.logDebugFormat(
                  "DeviceConfigClientDebugHelper",
                  "##Maui##: Param %s is not found. The next API call will return type default. ",
                  configParam);
              } else {
                DeviceConfigLog.logDebugFormat(
                    "DeviceConfigClientDebugHelper",
                    "##Maui##: The next GET API will return %s, if app is restarted, the value will be %s",
                    values.first, values.second);
              }
            }
          } else {
            debugLog("##Maui##: %s: Param name is null. Exit.",
                    Application.getProcessName());
          }
          break;
        }
      case "oculus.intent.action.DC_CLIENT_TROUBLESHOOT":
        {
          debugLog("##Maui##: %s: Received DC_CLIENT_TROUBLESHOOT intent broadcast.", Application.getProcessName());
          String configParam = intent.getStringExtra("config_param");
          if (configParam != null) {
            if (null != clientCache) {
              ConfigParams params = clientCache.configParams;
              String troubleshootValuesString = null;
              ConfigEntry entry;
              synchronized (params.booleanLock) {
                entry = (ConfigEntry) params.booleanParams.get(configParam);
                if (entry != null) {
                  troubleshootValuesString = entry.getTroubleshootInfo();
                }
              }
              // The search continues only while entry is null, so a name found in an earlier map
              // stops it even if its troubleshoot info is null, and that case is then logged as
              // not found.
              if (entry == null) {
                synchronized (params.doubleLock) {
                  entry = (ConfigEntry) params.doubleParams.get(configParam);
                  if (entry != null) {
                    troubleshootValuesString = entry.getTroubleshootInfo();
                  }
                }
              }
              if (entry == null) {
                synchronized (params.longLock) {
                  entry = (ConfigEntry) params.longParams.get(configParam);
                  if (entry != null) {
                    troubleshootValuesString = entry.getTroubleshootInfo();
                  }
                }
              }
              if (entry == null) {
                synchronized (params.stringLock) {
                  entry = (ConfigEntry) params.stringParams.get(configParam);
                  if (entry != null) {
                    troubleshootValuesString = entry.getTroubleshootInfo();
                  }
                }
              }
              if (troubleshootValuesString == null){
                DeviceConfigLog.logDebugFormat(
                    "DeviceConfigClientDebugHelper",
                    "##Maui##: Param %s is not found. ", configParam);
              } else {
                DeviceConfigLog.logDebugFormat(
                    "DeviceConfigClientDebugHelper",
                    "##Maui##: MDC client troubleshooting info: \n%s", troubleshootValuesString);
              }
            }
          } else {
            debugLog("##Maui##: %s: Param name is null. Exit.",
                    Application.getProcessName());
          }

          break;
        }
      // Any other action is only logged; the client has still been fetched into the fields above.
      default:
        DeviceConfigLog.logDebugFormat("DeviceConfigClientDebugReceiver", "Unknown action: %s", action);
        break;
    }
  }
}

/*
 * Buffers messages and chooses how much to log. Both static helpers write the real text only when
 * verboseLogging is set or the build type is not "user", and otherwise log a generic "Some error
 * occurred." line.
 */
package com.lorletix.deviceconfigclient;

import shared.BaseReceiver;
import app.scene.DeviceConfigLog;
import app.scene.ObjectFactory;

import android.os.Build;

public class DeviceConfigClientReceiver extends BaseReceiver {
  private static final String TAG = "DeviceConfigClientReceiver";

  public boolean verboseLogging = false;
  public final StringBuilder logBuffer = ObjectFactory.newStringBuilder();

  public static void logError(DeviceConfigClientReceiver receiver, Exception e) {
    if (receiver.verboseLogging || !"user".equals(Build.TYPE)) {
      DeviceConfigLog.logException(TAG, "Exception when sending telemetry logs.", e);
    } else {
      DeviceConfigLog.logDebug(TAG, "Some error occurred.");
    }
  }

  public static void logAndRecord(DeviceConfigClientReceiver receiver, String log) {
    if (receiver.verboseLogging || !"user".equals(Build.TYPE)) {
      DeviceConfigLog.logDebug(TAG, log);
    } else {
      DeviceConfigLog.logDebug(TAG, "Some error occurred.");
    }
    // The full message is appended to logBuffer on every call, even when the log shows only the
    // generic line; nothing here ever clears the buffer.
    receiver.logBuffer.append(log).append("\n");
  }
}

/*
 * Reads one fixed check param as a double through ConfigClient.fetchDevice, passing the client's
 * double value, double default and double flag.
 */
package app.scene;

import android.os.StrictMode;

public final class DeviceDoubleFetcher implements Resolver {

  @Override
  public final Object fetch(ConfigClient client) {
    // noteSlowCall only reports under a StrictMode policy that detects slow calls; it never delays
    // the fetch itself.
    StrictMode.noteSlowCall("getDeviceDouble can require IO and take a long time to respond to API calls");
    return ConfigClient.fetchDevice(client, client.config.doubleValue, client.config.doubleDefault, client.mapping.doubleFlag, "mdcc_needle_check:double_3");
  }
}

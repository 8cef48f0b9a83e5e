package app.scene;

import android.os.StrictMode;

public final class MdccNeedleCheckDouble3Getter implements Resolver {

  @Override
  public final Object fetch(ConfigClient client) {
    // Flags this read to StrictMode as a call that may do IO and take long.
    StrictMode.noteSlowCall("getDeviceDouble can require IO and take a long time to respond to API calls");
    FlagConfig stage = client.mapping.doubleFlag;
    return ConfigClient.fetchDevice(client, client.config.doubleValue, client.config.doubleDefault, stage, "mdcc_needle_check:double_3");
  }
}

package app.scene;

import com.lorletix.deviceconfigclient.MDCGetPolicy;

public final class MdccNeedleCheckDouble4Getter implements Resolver {

  @Override
  public final Object fetch(ConfigClient client) {
    MDCGetPolicy policy = NeedleCheck.serverPolicy;
    FlagConfig stage = client.mapping.doubleFlag;
    // Reads through the server policy and the double cache.
    return ConfigClient.fetchServer(client, policy, client.config.doubleValue, stage, "mdcc_needle_check:double_4", client.doubleCache).value();
  }
}

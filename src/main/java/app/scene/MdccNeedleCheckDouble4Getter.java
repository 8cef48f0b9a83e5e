package app.scene;

import com.lorletix.deviceconfigclient.MDCGetPolicy;

public final class MdccNeedleCheckDouble4Getter implements Resolver {

  @Override
  public final Object resolve(ConfigClient client) {
    MDCGetPolicy policy = NeedleCheck.serverPolicy;
    FlagConfig stage = client.needleCheck.stage;
    // Reads through the server policy and falls back to client.fallback.
    return ConfigClient.getWithPolicy(client, policy, client.params.userId, stage, "mdcc_needle_check:double_4", client.fallback).getValue();
  }
}

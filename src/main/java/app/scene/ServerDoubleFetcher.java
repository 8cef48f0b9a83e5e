package app.scene;

public final class ServerDoubleFetcher implements Resolver {

  @Override
  public final Object fetch(ConfigClient client) {
    // Reads through the server policy and the double cache.
    return ConfigClient.fetchServer(client, NeedleCheck.serverPolicy, client.config.doubleValue, client.mapping.doubleFlag, "mdcc_needle_check:double_4", client.doubleCache).value();
  }
}

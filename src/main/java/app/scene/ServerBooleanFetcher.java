package app.scene;

import com.lorletix.deviceconfigclient.MDCGetPolicy;

public final class ServerBooleanFetcher implements Resolver {
    @Override
    public final Object fetch(final ConfigClient client) {
        MDCGetPolicy serverPolicy = NeedleCheck.serverPolicy;
        // Uses the shared NeedleCheck.serverPolicy and the boolean cache. The flag name must match
        // the boolean_4 spec.
        FlagConfig flagConfig = client.mapping.booleanFlag;
        return ConfigClient.fetchServer(
                        client,
                        serverPolicy,
                        client.config.booleanValue,
                        flagConfig,
                        "mdcc_needle_check:boolean_4",
                        client.booleanCache)
                .value();
    }
}

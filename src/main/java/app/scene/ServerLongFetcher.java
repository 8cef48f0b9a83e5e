package app.scene;

import com.lorletix.deviceconfigclient.MDCGetPolicy;

public final class ServerLongFetcher implements Resolver {

    @Override
    public final Object fetch(final ConfigClient client) {
        // Uses the shared NeedleCheck.serverPolicy and the long cache. The flag name must match
        // the long_4 spec.
        MDCGetPolicy serverPolicy = NeedleCheck.serverPolicy;
        FlagConfig flagConfig = client.mapping.longFlag;
        return ConfigClient.fetchServer(
                        client,
                        serverPolicy,
                        client.config.longValue,
                        flagConfig,
                        "mdcc_needle_check:long_4",
                        client.longCache)
                .value();
    }
}

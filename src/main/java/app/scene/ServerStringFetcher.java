package app.scene;

import com.lorletix.deviceconfigclient.MDCGetPolicy;

public final class ServerStringFetcher implements Resolver {
    @Override
    public final Object fetch(final ConfigClient client) {
        // Uses the shared NeedleCheck.serverPolicy and the string cache. The flag name must match
        // the string_4 spec.
        MDCGetPolicy serverPolicy = NeedleCheck.serverPolicy;
        FlagConfig flagConfig = client.mapping.stringFlag;
        return ConfigClient.fetchServer(
                        client,
                        serverPolicy,
                        client.config.stringValue,
                        flagConfig,
                        "mdcc_needle_check:string_4",
                        client.stringCache)
                .value();
    }
}

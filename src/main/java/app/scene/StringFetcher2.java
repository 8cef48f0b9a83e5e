package app.scene;

public final class StringFetcher2 implements Resolver {
    @Override
    public final Object fetch(final ConfigClient client) {
        FlagConfig flagConfig = client.mapping.stringFlag;
        ConfigParams config = client.config;
        // Unlike the device fetchers, this takes .value from the result. The name must match
        // string_2.
        return ConfigClient.fetchCached(
                        client,
                        config.stringValue,
                        config.stringDefault,
                        flagConfig,
                        "mdcc_needle_check:string_2")
                .value;
    }
}

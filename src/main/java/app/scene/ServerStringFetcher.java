/*
 * Resolver for string_4 that calls ConfigClient.fetchServer with NeedleCheck.serverPolicy, the
 * string accessor, mapping and stringCache, returning the unwrapped value().
 */
package app.scene;

public final class ServerStringFetcher implements Resolver {
    @Override
    public final Object fetch(final ConfigClient client) {
        return ConfigClient.fetchServer(
                        client,
                        NeedleCheck.serverPolicy,
                        client.config.stringValue,
                        client.mapping.stringFlag,
                        "mdcc_needle_check:string_4",
                        client.stringCache)
                .value();
    }
}

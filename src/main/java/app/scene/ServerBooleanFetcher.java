/*
 * Resolver for boolean_4 via ConfigClient.fetchServer, passing NeedleCheck.serverPolicy, the
 * boolean value accessor, mapping and booleanCache, then unwrapping the result with value().
 */
package app.scene;

public final class ServerBooleanFetcher implements Resolver {
    @Override
    public final Object fetch(final ConfigClient client) {
        return ConfigClient.fetchServer(
                        client,
                        NeedleCheck.serverPolicy,
                        client.config.booleanValue,
                        client.mapping.booleanFlag,
                        "mdcc_needle_check:boolean_4",
                        client.booleanCache)
                .value();
    }
}

/*
 * Resolver for long_4: ConfigClient.fetchServer runs under NeedleCheck.serverPolicy with the long
 * value accessor, mapping and longCache, and value() unwraps the answer.
 */
package app.scene;

public final class ServerLongFetcher implements Resolver {

    @Override
    public final Object fetch(final ConfigClient client) {
        return ConfigClient.fetchServer(
                        client,
                        NeedleCheck.serverPolicy,
                        client.config.longValue,
                        client.mapping.longFlag,
                        "mdcc_needle_check:long_4",
                        client.longCache)
                .value();
    }
}

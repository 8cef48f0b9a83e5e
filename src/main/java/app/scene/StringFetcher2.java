/*
 * Resolver for string_2: ConfigClient.fetchCached gets the string value, default and mapping, and
 * the value field of its result is returned.
 */
package app.scene;

public final class StringFetcher2 implements Resolver {
    @Override
    public final Object fetch(final ConfigClient client) {
        return ConfigClient.fetchCached(
                        client,
                        client.config.stringValue,
                        client.config.stringDefault,
                        client.mapping.stringFlag,
                        "mdcc_needle_check:string_2")
                .value;
    }
}

package app.scene;

public final class LongFetcher1 implements Resolver {
    @Override
    public final Object fetch(
            final ConfigClient client) {
    // The flag name must match the long_1 spec in onInitChecks.
    return client.getLong("mdcc_needle_check:long_1");
}

}

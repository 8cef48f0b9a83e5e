package app.scene;

public final class LongFetcher2 implements Resolver {
        @Override
        public final Object fetch(
                final ConfigClient client) {
    // The flag name must match the long_2 spec in afterFetchChecks.
    return client.getLong("mdcc_needle_check:long_2");
}

    }

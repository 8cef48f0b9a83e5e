/*
 * Resolver reading boolean_2 through getBoolean for NeedleCheck's after-fetch checks.
 */
package app.scene;

public final class BooleanFetcher2 implements Resolver {

        @Override
        public final Object fetch(
                final ConfigClient client) {
    return client.getBoolean("mdcc_needle_check:boolean_2");
}

    }

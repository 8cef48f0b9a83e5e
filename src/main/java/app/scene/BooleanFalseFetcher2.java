/*
 * Resolver reading the boolean_2_false flag, listed among NeedleCheck's after-fetch checks with
 * false.
 */
package app.scene;

public final class BooleanFalseFetcher2 implements Resolver {

        @Override
        public final Object fetch(
                final ConfigClient client) {
    return client.getBoolean("mdcc_needle_check:boolean_2_false");
}

    }

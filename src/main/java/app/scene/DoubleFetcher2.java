/*
 * Resolver reading double_2 through getDouble for NeedleCheck's after-fetch checks.
 */
package app.scene;

public final class DoubleFetcher2 implements Resolver {

    @Override
    public final Object fetch(final ConfigClient client) {
        return client.getDouble("mdcc_needle_check:double_2");
    }
}

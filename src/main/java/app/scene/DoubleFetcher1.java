/*
 * Resolver reading double_1 through getDouble for NeedleCheck's on-init checks.
 */
package app.scene;

public final class DoubleFetcher1 implements Resolver {

    @Override
    public final Object fetch(final ConfigClient client) {
        return client.getDouble("mdcc_needle_check:double_1");
    }
}

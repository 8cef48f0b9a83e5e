/*
 * Resolver reading boolean_1 through getBoolean for NeedleCheck's on-init checks.
 */
package app.scene;

public final class BooleanFetcher1 implements Resolver {
    @Override
    public final Object fetch(
            final ConfigClient client) {
    return client.getBoolean("mdcc_needle_check:boolean_1");
}

}

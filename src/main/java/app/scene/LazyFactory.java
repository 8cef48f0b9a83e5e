/*
 * Both entry points go to Lazies with LazyModes.DEFAULT, the SYNCHRONIZED ordinal, so threads
 * racing on the first read share a lock and one initializer result.
 */
package app.scene;

import kotlin.jvm.functions.Function0;

/** Makes thread-safe lazy values. */
public final class LazyFactory {
    private LazyFactory() {
    }

    public static LazyValue create(Function0 initializer) {
        return Lazies.lazy(LazyModes.DEFAULT, initializer);
    }

    public static LazyValue lazy(Function0 initializer) {
        return create(initializer);
    }
}

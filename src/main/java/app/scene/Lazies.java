/*
 * Wraps Kotlin's lazy in a LazyValue that delegates getValue and isInitialized to it.
 */
package app.scene;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/** Makes lazy values through Kotlin's lazy. */
public final class Lazies {
    private Lazies() {
    }

    public static LazyValue lazy(Integer mode, Function0 initializer) {
        // The mode is an ordinal, so a value outside the enum's range throws, and a null mode
        // fails on unboxing.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.values()[mode], initializer);
        return new LazyValue() {
            @Override
            public Object getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}

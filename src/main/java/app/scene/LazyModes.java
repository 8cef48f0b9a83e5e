package app.scene;

import kotlin.LazyThreadSafetyMode;

/** The thread-safety modes of Lazies.lazy, as the ordinal of Kotlin's LazyThreadSafetyMode. */
public final class LazyModes {
    public static final Integer DEFAULT = LazyThreadSafetyMode.SYNCHRONIZED.ordinal();

    private LazyModes() {
    }
}

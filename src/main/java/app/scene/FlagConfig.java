/*
 * Immutable description of one flag type: four FlagSource lookups (plain, device, on-the-fly,
 * latest), a default value, a merge BiFunction, a transform Function and an int kind.
 */
package app.scene;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class FlagConfig {
    public final FlagSource plainSource;
    public final FlagSource deviceSource;
    public final FlagSource onTheFlySource;
    public final FlagSource latestSource;
    public final int kind;
    public final Object defaultValue;
    public final Function transform;
    public final BiFunction merge;

    /**
     * Arguments run sources, defaultValue, merge, transform, kind, which differs from the field
     * order.
     */
    public FlagConfig(FlagSource plainSource, FlagSource deviceSource, FlagSource onTheFlySource, FlagSource latestSource, Object defaultValue, BiFunction merge, Function transform, int kind) {
        this.plainSource = plainSource;
        this.deviceSource = deviceSource;
        this.onTheFlySource = onTheFlySource;
        this.latestSource = latestSource;
        this.kind = kind;
        this.defaultValue = defaultValue;
        this.transform = transform;
        this.merge = merge;
    }
}

package app.scene;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class FlagConfig {
    public final FlagSource primary;
    public final FlagSource secondary;
    public final FlagSource tertiary;
    public final FlagSource quaternary;
    public final int kind;
    public final Object defaultValue;
    public final Function transform;
    public final BiFunction merge;

    /**
     * Argument order differs from field order: the four sources, default, merge, transform, then
     * kind. The four sources share a type, so swapping them still compiles.
     */
    public FlagConfig(FlagSource primary, FlagSource secondary, FlagSource tertiary, FlagSource quaternary, Object defaultValue, BiFunction merge, Function transform, int kind) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.kind = kind;
        this.defaultValue = defaultValue;
        this.transform = transform;
        this.merge = merge;
    }
}

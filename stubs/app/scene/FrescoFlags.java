package app.scene;

/**
 * Stand-in for the maker's image library (Fresco-like): its two rollout flags. A01 (on) turns on
 * the visibility listener and the release on detach; A00 (off) would load before attach and
 * defer loads to layout changes.
 */
public final class FrescoFlags {
    public static final BooleanProvider A00 = () -> Boolean.FALSE;
    public static final BooleanProvider A01 = () -> Boolean.TRUE;

    private FrescoFlags() {
    }
}

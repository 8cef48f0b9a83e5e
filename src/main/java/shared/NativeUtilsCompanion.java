package shared;

/** The companion of SpatialifyClientNativeUtils. */
public final class NativeUtilsCompanion {
    /** The int argument is ignored. */
    public NativeUtilsCompanion(int ignored) {
    }
}

package app.scene;

/** Switches the OC progress bars to their animated step and gradient drawables. Off until turned on. */
public final class FeatureGate {
    private static volatile boolean enabled;

    private FeatureGate() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }
}

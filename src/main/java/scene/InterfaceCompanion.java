package scene;

/**
 * SpatialInterface's companion; SpatialInterface's members are all on the instance.
 */
public final class InterfaceCompanion {
    public InterfaceCompanion(int unused) {
    }
}

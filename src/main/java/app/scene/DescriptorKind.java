package app.scene;

/** What shape a serial descriptor describes. Kinds are singletons, named and hashed by their class. */
public abstract class DescriptorKind {
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}

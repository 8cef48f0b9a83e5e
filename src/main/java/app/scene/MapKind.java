/*
 * Singleton structure kind that the sparse array surrogate descriptor reports; INSTANCE is built
 * through the int constructor.
 */
package app.scene;

public final class MapKind extends StructureKind
{
    public static final MapKind INSTANCE;

    static {
        INSTANCE = new MapKind(0);
    }

    public MapKind() {
    }

    public MapKind(int i) {
    }
}

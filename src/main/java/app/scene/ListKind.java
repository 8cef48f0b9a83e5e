/*
 * Singleton structure kind that SingleElementDescriptor reports; INSTANCE is built through the int
 * constructor.
 */
package app.scene;

public final class ListKind extends StructureKind
{
    public static final ListKind INSTANCE;

    static {
        INSTANCE = new ListKind(0);
    }

    public ListKind() {
    }

    public ListKind(int i) {
    }
}

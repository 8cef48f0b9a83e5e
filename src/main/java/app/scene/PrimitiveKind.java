package app.scene;

/** Kind of a single int value. */
public final class PrimitiveKind extends DescriptorKind {
    public static final PrimitiveKind INT = new PrimitiveKind();

    private PrimitiveKind() {
    }
}

package scene;

/** GLXFManager's companion; it has no members. */
public final class GLXFManagerCompanion {
    public GLXFManagerCompanion(int unused) {
    }
}

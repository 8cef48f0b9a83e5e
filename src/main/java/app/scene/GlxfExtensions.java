package app.scene;

import java.util.Set;

/** File extensions of an asset that is itself a glXF scene, loaded as a nested glXF rather than a mesh. */
public final class GlxfExtensions {
    public static final Set<String> SUPPORTED_GLXF_EXTENSIONS = Set.of("glxf");

    private GlxfExtensions() {
    }
}

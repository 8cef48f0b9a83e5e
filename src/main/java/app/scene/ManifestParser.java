/*
 * The constructor is private, so DEFAULT is the only instance code outside can use; it holds no
 * state.
 */
package app.scene;

public final class ManifestParser {

    public static final ManifestParser DEFAULT = new ManifestParser();

    private ManifestParser() {
    }
}

/*
 * A stateless singleton: the private constructor makes INSTANCE its only instance.
 */
package app.scene;

public final class ChunkUtils {

    public static final ChunkUtils INSTANCE = new ChunkUtils();

    private ChunkUtils() {
    }
}

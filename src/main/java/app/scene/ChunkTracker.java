package app.scene;

/** The chunks a source has loaded. The argument is the Kotlin defaults mask. */
public final class ChunkTracker {

    public ChunkTracker(int defaults) {
    }
}

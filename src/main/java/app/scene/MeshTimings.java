package app.scene;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** When each mesh generation started ("Generating Mesh: " and the URI, to its start and end times). */
public final class MeshTimings {
    public static final Map timings = new ConcurrentHashMap();

    private MeshTimings() {
    }
}

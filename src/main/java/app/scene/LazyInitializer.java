package app.scene;

import com.meta.spatial.runtime.SceneMesh;

import java.util.LinkedHashMap;

/** Lazy lookups of a mesh's nodes. */
public final class LazyInitializer {
    private LazyInitializer() {
    }

    /** Each node name of the mesh to its index, read from the engine on first use. */
    public static LazyValue nodeNameToIdLazy(SceneMesh mesh) {
        return LazyFactory.create(() -> {
            int count = mesh.getNodeCount();
            LinkedHashMap map = new LinkedHashMap<>(Math.max(16, Capacity.capacityFor(count)));
            for (int i = 0; i < count; i++) {
                map.put(mesh.getNodeName(i), i);
            }
            return map;
        });
    }
}

package app.scene;

import com.meta.spatial.core.Entity;
import com.meta.spatial.toolkit.GLXFManager;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Takes a glXF tree down with its deleted root. Its unregisterEntity destroys the tree through the
 * manager's entity manager and marks the other entities deleted; deletedSet keeps an entity from
 * being expanded twice before the next tick clears it.
 */
public final class GltfDeletionSystem extends SystemBase {
    public final GLXFManager glXFManager;
    public final Set<Entity> deletedSet = new LinkedHashSet<>();

    public GltfDeletionSystem(GLXFManager glXFManager) {
        this.glXFManager = glXFManager;
    }
}

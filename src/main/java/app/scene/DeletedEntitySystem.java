package app.scene;

import com.meta.spatial.core.Entity;

import java.util.List;

/**
 * Tells every system of each entity deleted from the data model since the last frame, so each
 * drops what it keeps for it (its scene object, panel, mesh, grab or audio state).
 */
public final class DeletedEntitySystem extends SystemBase {

  public final void markDeleted(Entity entity) {
    SystemManager manager = getSystemManager();
    for (List<SystemBase> systems : new List[] {manager.spatialEarlySystems, manager.systems, manager.spatialLateSystems}) {
      if (systems == null) {
        continue;
      }
      for (SystemBase system : systems) {
        system.unregisterEntity(entity);
      }
    }
  }
}

package app.scene;

import com.meta.spatial.core.SpatialInterface;

/** Advances the scene's time each frame (sceneUpdateTickTime). */
public class SceneUpdateSystem extends SystemBase {
  public final SpatialInterface spatial;

  public SceneUpdateSystem(SpatialInterface spatial) {
    Preconditions.checkNotNullParameter(spatial, 0);
    this.spatial = spatial;
  }
}

package app.scene;

import com.meta.spatial.core.SpatialInterface;

/** Steps the native animations (tickAnimation), after the scene's time update and before transforms. */
public class AnimationSystem extends SystemBase {
  public final SpatialInterface spatial;

  public AnimationSystem(SpatialInterface spatial) {
    Preconditions.checkNotNullParameter(spatial, 0);
    this.spatial = spatial;
  }
}

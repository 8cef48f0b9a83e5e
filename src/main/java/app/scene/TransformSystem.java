package app.scene;

import com.meta.spatial.core.SpatialInterface;

/** Hands the entities' transforms to the native scene each frame (tickTransformSystem). */
public class TransformSystem extends SystemBase {
  public final SpatialInterface spatial;
  public boolean applyScale;

  public TransformSystem(SpatialInterface spatial, boolean applyScale) {
    Preconditions.checkNotNullParameter(spatial, 0);
    this.spatial = spatial;
    this.applyScale = applyScale;
  }

  /** Scale components apply by default. */
  public TransformSystem(SpatialInterface spatial) {
    this(spatial, true);
  }
}

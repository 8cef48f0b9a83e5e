package app.scene;

import com.meta.spatial.core.SpatialInterface;

/** Ticks the native side of the data model each frame (SpatialInterface.tickDataModel). */
public class DataModelSystem extends SystemBase {
  public final SpatialInterface spatial;

  public DataModelSystem(SpatialInterface spatial) {
    Preconditions.checkNotNullParameter(spatial, 0);
    this.spatial = spatial;
  }
}

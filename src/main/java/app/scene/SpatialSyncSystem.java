package app.scene;

import com.meta.spatial.core.SpatialInterface;

/** The late sync: hands the frame's data model changes to the native side. */
public final class SpatialSyncSystem extends DataModelSystem {
  public SpatialSyncSystem(SpatialInterface spatial) {
    super(spatial);
  }
}

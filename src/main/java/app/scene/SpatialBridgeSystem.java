package app.scene;

import com.meta.spatial.core.SpatialInterface;

/** Runs the work handed to the main thread while the frame's systems run. */
public final class SpatialBridgeSystem extends MainThreadSystem {
  public SpatialBridgeSystem(SpatialInterface spatial) {
    super(spatial);
  }
}

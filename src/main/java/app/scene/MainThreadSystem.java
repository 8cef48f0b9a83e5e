package app.scene;

import com.meta.spatial.core.SpatialInterface;

/** Runs the work the native side queued for the main thread (runMainThreadWorkItems). */
public class MainThreadSystem extends SystemBase {
  public final SpatialInterface spatial;

  public MainThreadSystem(SpatialInterface spatial) {
    Preconditions.checkNotNullParameter(spatial, 0);
    this.spatial = spatial;
  }
}

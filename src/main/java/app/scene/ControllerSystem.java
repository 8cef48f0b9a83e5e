package app.scene;

import com.meta.spatial.core.SpatialInterface;

/**
 * Has the engine bring the tracked controllers into the data model each frame: their entities'
 * Transform and Controller (held and changed buttons, active), read by the input systems after it.
 */
public final class ControllerSystem extends SystemBase {
    public final SpatialInterface spatial;

    public ControllerSystem(SpatialInterface spatial) {
        Preconditions.checkNotNullParameter(spatial, 0);
        this.spatial = spatial;
    }
}

/*
 * System that keeps a SpatialInterface and, unlike SpatialHolder, rejects a null one at
 * construction.
 */
package app.scene;

import com.meta.spatial.core.SpatialInterface;

public final class CheckedSpatialHolder extends SystemBase {

    public final SpatialInterface spatial;

    public CheckedSpatialHolder(SpatialInterface spatial) {
        Preconditions.checkNotNullParameter(spatial, 0);
        this.spatial = spatial;
    }
}

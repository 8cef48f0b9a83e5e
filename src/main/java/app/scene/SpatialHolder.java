/*
 * System that stores a SpatialInterface as given, with no null check.
 */
package app.scene;

import com.meta.spatial.core.SpatialInterface;

public final class SpatialHolder extends SystemBase {

    public final SpatialInterface spatial;

    public SpatialHolder(SpatialInterface spatial) {
        this.spatial = spatial;
    }
}

/*
 * Immutable record of a grab: the grabbed entity, which must be non-null, plus its distance, local
 * offset and facing value. The offset vector is kept by reference, not copied.
 */
package app.scene;

import com.meta.spatial.core.Entity;
import com.meta.spatial.core.Vector3;

public final class GrabState {

    public final Entity grabbedEntity;

    public final float grabbedDistance;

    public final Vector3 grabbedLocalOffset;

    public final float grabbedFacing;

    public GrabState(Entity grabbedEntity, Vector3 grabbedLocalOffset, float grabbedDistance, float grabbedFacing) {
        Preconditions.checkNotNullParameter(grabbedEntity, 0);
        this.grabbedEntity = grabbedEntity;
        this.grabbedDistance = grabbedDistance;
        this.grabbedLocalOffset = grabbedLocalOffset;
        this.grabbedFacing = grabbedFacing;
    }
}

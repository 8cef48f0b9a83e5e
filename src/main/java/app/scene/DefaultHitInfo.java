/*
 * Constant hit-info defaults: point and distance zero, node and mesh element ids 0, changed 1,
 * downTime 1000, srcId 2000.
 */
package app.scene;

import com.meta.spatial.core.Vector2;
import com.meta.spatial.core.Vector3;

public abstract class DefaultHitInfo {
    public static final int changed = 1;
    public static final float distance = 0.0F;
    public static final long downTime = 1000L;
    public static final int meshElementId = 0;
    public static final int nodeId = 0;
    public static final long srcId = 2000L;
    public static final Vector3 point = new Vector3(0.0F, 0.0F, 0.0F);
    /**
     * This single Vector2 is shared by every reader, and its x and y are assignable
     * (GradientTables writes them), so changing it affects all users.
     */
    public static final Vector2 textureCoordinate = new Vector2(0.5F, 0.5F);
}

package app.scene;

import com.meta.spatial.core.Vector3;

/**
 * Holds the pointing direction the setup engine imposes on each hand, or null where the hand
 * points as tracked. The engine sets and clears them through SetupDialogMgr; nothing needs doing
 * per frame.
 */
public final class HandDirectionSystem extends SystemBase {
    public Vector3 leftOverride;
    public Vector3 rightOverride;

    @Override
    public void tick() {
    }
}

/*
 * Holds the local player's avatar entity, which LocomotionController looks up to find the hands.
 */
package app.scene;

import com.meta.spatial.core.Entity;

public final class LocalPlayerSystem extends SystemBase {
    public Entity localPlayerAvatar_;

    public LocalPlayerSystem() {}

    public LocalPlayerSystem(int i) {}
}

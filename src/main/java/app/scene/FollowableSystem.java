/*
 * Holds per-entity followable active states and the last update version.
 */
package app.scene;

import java.util.HashMap;

public final class FollowableSystem extends SystemBase {
    public final HashMap followableActiveStates = ObjectFactory.newHashMap();
    public long lastUpdateVersion;
}

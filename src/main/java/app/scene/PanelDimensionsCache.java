package app.scene;

import com.meta.spatial.core.Entity;
import com.meta.spatial.core.Vector2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The size in meters (a Vector2) that each entity's PanelDimensions gives its panel; a panel made
 * for the entity takes its width and height from here.
 */
public final class PanelDimensionsCache {
    public static final Map<Entity, Vector2> map = new ConcurrentHashMap<>();

    private PanelDimensionsCache() {
    }
}

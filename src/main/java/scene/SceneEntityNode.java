package scene;

import app.scene.AssetRef;
import app.scene.GlxfNodeTransform;
import app.scene.SceneEntityBase;

import com.meta.spatial.core.Entity;

/** A glXF node without children: its entity, asset, transform and name. */
public final class SceneEntityNode extends SceneEntityBase {
    public SceneEntityNode(Entity entity, AssetRef asset, GlxfNodeTransform transform, String name) {
        super(entity, asset, transform, name);
    }
}

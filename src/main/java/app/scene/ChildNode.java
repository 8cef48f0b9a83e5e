/*
 * Scene entity node that adds a child list, a set of child indices and a root flag; the
 * constructor leaves them null, null and false.
 */
package app.scene;

import com.meta.spatial.core.Entity;

import java.util.List;
import java.util.Set;

public final class ChildNode extends SceneEntityBase {

    public List<SceneEntityBase> children;

    public Set childrenIndices;
    public boolean isRoot;

    public ChildNode(Entity entity, AssetRef asset, GlxfNodeTransform transform, String name) {
        super(entity, asset, transform, name);
    }
}

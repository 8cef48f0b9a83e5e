/*
 * Base for scene nodes: a fixed Entity plus a transform, name and asset reference that can be
 * reassigned after construction.
 */
package app.scene;

import com.meta.spatial.core.Entity;

public abstract class SceneEntityBase {
    public final Entity entity;
    public GlxfNodeTransform transform;
    public String name;
    public AssetRef asset;

    public SceneEntityBase(Entity entity, AssetRef asset, GlxfNodeTransform transform, String name) {
        this.entity = entity;
        this.transform = transform;
        this.name = name;
        this.asset = asset;
    }
}

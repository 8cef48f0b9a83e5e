package com.meta.spatial.runtime;

import app.scene.Preconditions;

import com.meta.spatial.core.Entity;
import com.meta.spatial.core.Vector2;
import com.meta.spatial.core.Vector3;

/**
 * Represents information about a hit.
 */
public final class HitInfo {

    /**
     * The entity whose geometry was hit.
     */
    public final Entity entity;

    /**
     * Handle of the scene object whose geometry was hit.
     */
    public final long sceneObjectHandle;

    /**
     * The ID of the hit node within the scene object.
     */
    public final int nodeId;

    /**
     * The ID of the hit mesh element within the hit node.
     */
    public final int meshElementId;

    /**
     * Distance to the hit.
     */
    public final float distance;

    /**
     * The position of the hit.
     */
    public final Vector3 point;

    /**
     * The normal of the hit.
     */
    public final Vector3 normal;

    /**
     * The texture coordinate of the hit.
     */
    public final Vector2 textureCoordinate;

    /**
     * entity is not null-checked and may be null; point, normal and textureCoordinate must be
     * non-null.
     */
    public HitInfo(Entity entity, long sceneObjectHandle, int nodeId, int meshElementId, float distance, Vector3 point, Vector3 normal, Vector2 textureCoordinate) {
        Preconditions.checkNotNullParameter(point, 5);
        Preconditions.checkNotNullParameters(normal, textureCoordinate);
        this.entity = entity;
        this.sceneObjectHandle = sceneObjectHandle;
        this.nodeId = nodeId;
        this.meshElementId = meshElementId;
        this.distance = distance;
        this.point = point;
        this.normal = normal;
        this.textureCoordinate = textureCoordinate;
    }
}

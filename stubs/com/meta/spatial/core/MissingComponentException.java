package com.meta.spatial.core;

/**
 * Stand-in part: what the native data model (MetaSpatialSDK) throws when an entity has no data for
 * the component being read.
 */
public final class MissingComponentException extends GetComponentException {
    public MissingComponentException(long entityId, int componentId) {
        super();
        this.entityId = entityId;
        this.attributeId = componentId;
    }

    @Override
    public String getMessage() {
        return "Entity " + entityId + " has no component " + attributeId;
    }
}

package com.meta.spatial.core;

/**
 * Occurs in the [DataModel] when reading a component's data fails.
 */
public abstract class GetComponentException extends RuntimeException {
    /**
     * Boxed types, so either field may be null.
     */
    public Integer attributeId;
    public Long entityId;
}

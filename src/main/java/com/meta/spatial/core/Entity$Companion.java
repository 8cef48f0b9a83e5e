/*
 * Builds Entity objects bound to the data model returned by SpatialDefaults.getDataModel, and
 * throws when that returns null.
 */
package com.meta.spatial.core;

import app.scene.EcsComponent;
import app.scene.SpatialDefaults;
import app.scene.StringUtils;

import java.util.List;

public final class Entity$Companion {
    public Entity$Companion() {
    }

    /**
     * Wraps id 0 as it is and asks the model for no new id.
     */
    public static final Entity createEmpty() {
        Object value = SpatialDefaults.getDataModel.invoke();
        if (value == null) {
            throw StringUtils.createNullError();
        }
        DataModel model = (DataModel) value;
        return new Entity(model, 0L);
    }

    public static final Entity createWithComponents(List<EcsComponent> components) {
        Object value = SpatialDefaults.getDataModel.invoke();
        if (value == null) {
            throw StringUtils.createNullError();
        }
        DataModel model = (DataModel) value;
        // Each call takes a fresh id from the model, so every entity exists before its components
        // are written.
        long entityId = model.allocateEntity();
        return new Entity(model, entityId, components);
    }

    public Entity$Companion(int i) {
    }

    /** A new entity with no components. */
    public static Entity create() {
        return createWithComponents(new java.util.ArrayList<>());
    }
}

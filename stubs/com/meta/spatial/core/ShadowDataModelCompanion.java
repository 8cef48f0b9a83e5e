package com.meta.spatial.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native data model (MetaSpatialSDK) under Robolectric: the natives of
 * DataModel.Companion. A new model is a new in-memory store (see ShadowDataModel).
 */
@Implements(className = "com.meta.spatial.core.DataModel$Companion", isInAndroidSdk = false)
public class ShadowDataModelCompanion {
    @Implementation
    protected long nativeCreateDataModel() {
        return ShadowDataModel.createStore();
    }
}

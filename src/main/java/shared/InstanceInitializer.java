/*
 * A shared Function0 whose invoke builds a new SpatialifyClientNativeUtils on every call; it
 * caches nothing, so keeping one instance depends on the caller invoking it only once.
 */
package shared;

import com.lorletix.spatialify.client.common.SpatialifyClientNativeUtils;

import kotlin.jvm.functions.Function0;

/** Makes the one SpatialifyClientNativeUtils instance on first use. */
public final class InstanceInitializer implements Function0<SpatialifyClientNativeUtils> {
    public static final InstanceInitializer INSTANCE = new InstanceInitializer();

    private InstanceInitializer() {
    }

    @Override
    public SpatialifyClientNativeUtils invoke() {
        return new SpatialifyClientNativeUtils();
    }
}

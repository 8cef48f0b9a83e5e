/*
 * Holds four reassignable global Function0 hooks for the data model, system manager, component
 * manager and base href. Each default throws when invoked, so real providers must be assigned
 * before use.
 */
package app.scene;

import kotlin.jvm.functions.Function0;

public final class SpatialDefaults {
    public static final SpatialDefaults INSTANCE = new SpatialDefaults(0);
    public static Function0 getDataModel = UnsupportedDataModelFactory.INSTANCE;
    public static Function0 getSystemManager = UnsupportedSystemManagerFactory.INSTANCE;
    public static Function0 getComponentManager = UnsupportedComponentManagerFactory.INSTANCE;
    public static Function0 getBaseHref = UnsupportedBaseHrefFactory.INSTANCE;

    public SpatialDefaults() {
    }

    public SpatialDefaults(int i) {
    }
}

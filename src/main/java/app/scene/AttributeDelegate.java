/*
 * Base for attribute delegates. Each delegate binds one attribute of an EcsComponent by name and
 * integer key. It gives subclasses two guards to run before touching a value: a throw on recycled
 * components and a debug-only warning on stale ones.
 */
package app.scene;

import kotlin.Pair;

public abstract class AttributeDelegate implements Property {
    public final EcsComponent component;
    public final String keyString;
    public final int key;

    public AttributeDelegate(EcsComponent component, String keyString, int key) {
        this.keyString = keyString;
        this.key = key;
        this.component = component;
    }

    public final void warnIfStale() {
        if (BuildConfig.DEBUG) {
            long creationCount = this.component.creationCount;
            // Warns only when the component has a recorded creation count and more than one reset
            // has passed since. For example, a component created at count 5 stays quiet at a
            // current count of 6 and warns at 7.
            if (creationCount > 0 && DmStats.DM_Stats_Reset_Count - creationCount > 1) {
                SpatialLogger spatialLogger = SpatialLogger.INSTANCE;
                LogCategory category = LogCategory.ECS;
                LogLevel logLevel = LogLevel.WARN;
                if (spatialLogger.isLoggable(category, logLevel)) {
                    Pair typePair = ObjectFactory.namedPair("componentType", StringUtils.classNameOf(this.component));
                    Pair creationPair = ObjectFactory.namedPair("componentCreationCount", this.component.creationCount);
                    Pair resetPair = ObjectFactory.namedPair("currentResetCount", DmStats.DM_Stats_Reset_Count);
                    spatialLogger.log(category, logLevel, "SPATIAL", "Accessing data from an old component - components are meant to be short lived and not kept between ticks", MapBuilder.mapOfFour("attributeKey", this.keyString, typePair, creationPair, resetPair));
                }
            }
        }
    }

    /**
     * Throws instead of returning data, so a recycled component's values can't be read through its
     * delegates.
     */
    public final void checkNotRecycled() {
        if (this.component.recycled) {
            throw ObjectFactory.illegalState("Component recycled");
        }
    }
}

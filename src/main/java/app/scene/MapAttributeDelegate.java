/*
 * Gets and sets entries of a map-valued attribute through its parent MapAttribute. Each access is
 * guarded by the owning component's recycled flag. Reads in debug builds also get the same
 * stale-component warning as AttributeDelegate.
 */
package app.scene;

import kotlin.Pair;

public final class MapAttributeDelegate {
    public final MapAttribute parent;
    public final EcsComponent component;

    public MapAttributeDelegate(EcsComponent component, MapAttribute parent) {
        this.component = component;
        this.parent = parent;
    }

    public final Object getAttribute(Object key) {
        if (this.component.recycled) {
            throw ObjectFactory.illegalState("Component recycled");
        }
        if (BuildConfig.DEBUG) {
            long creationCount = this.component.creationCount;
            if (creationCount > 0 && DmStats.DM_Stats_Reset_Count - creationCount > 1) {
                SpatialLogger spatialLogger = SpatialLogger.INSTANCE;
                LogCategory category = LogCategory.ECS;
                LogLevel logLevel = LogLevel.WARN;
                if (spatialLogger.isLoggable(category, logLevel)) {
                    Pair typePair = ObjectFactory.namedPair("componentType", StringUtils.classNameOf(this.component));
                    Pair creationPair = ObjectFactory.namedPair("componentCreationCount", this.component.creationCount);
                    spatialLogger.log(category, logLevel, "SPATIAL", "Accessing data from an old component in MapDelegate - components are meant to be short lived and not kept between ticks", MapBuilder.mapOfThree("currentResetCount", DmStats.DM_Stats_Reset_Count, typePair, creationPair));
                }
            }
        }
        // Reads also mark the component dirty, so its next updateEntityData writes even if nothing
        // was set.
        this.component.isDirty = true;
        Object value = this.parent.map.get(key);
        // A missing key and a key stored with null both throw below; no default is returned.
        if (value != null) {
            return value;
        }
        throw ObjectFactory.illegalState(StringUtils.buildWithSuffix("} is not a map or the key or value type is not correct", ObjectFactory.newStringBuilder().append("attribute {").append(key)));
    }

    /**
     * No staleness warning here; a recycled component throws before the map is changed, and a
     * successful put marks the component dirty.
     */
    public final void setAttribute(Object key, Object value) {
        if (this.component.recycled) {
            throw ObjectFactory.illegalState("Component recycled");
        }
        this.parent.map.put(key, value);
        this.component.isDirty = true;
    }
}

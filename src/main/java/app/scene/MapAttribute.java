/*
 * Holds a map-valued attribute for an EcsComponent, paired with a MapAttributeDelegate created for
 * it and starting with a new hash map. Unlike the other attribute classes, it implements Property
 * directly and registers its name by writing straight into keyStringToKeyIntMap instead of calling
 * registerKey.
 */
package app.scene;

import java.util.Map;

public final class MapAttribute implements Property {
    public final EcsComponent component;
    public final int key;
    public final String keyString;
    public MapAttributeDelegate mapDelegate;
    public Map map;

    public MapAttribute(EcsComponent component, String name, int key) {
        this.keyString = name;
        this.key = key;
        this.component = component;
        this.mapDelegate = new MapAttributeDelegate(component, this);
        Map initialMap = ObjectFactory.newHashMap();
        Integer keyIndex = Integer.valueOf(key);
        component.keyStringToKeyIntMap.put(name, keyIndex);
        StringUtils.putMapEntry(AttrMetaType.MAP, name, keyIndex, component.attrMetaData);
        StringUtils.putMapEntry(AttributeType.MAP, this, keyIndex, component.componentData);
        this.map = initialMap;
    }

    @Override // app.scene.Property
    public final Object get() {
        return this.map;
    }

    @Override // app.scene.Property
    public final void set(Object value) {
        Preconditions.checkNotNullParam(value, 0);
        // set swaps in whatever MapAccess.asMap returns for the argument, with no equality check
        // and no dirty flag.
        this.map = MapAccess.asMap(value);
    }
}

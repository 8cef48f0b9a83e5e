/*
 * Pairs an integer-keyed attribute map with a version counter that starts at 0.
 */
package app.scene;

import java.util.LinkedHashMap;
import java.util.Map;

public final class VersionedMap {

    public Map<Integer, AttributeInfo> map;
    public int version;

    public VersionedMap() {
        LinkedHashMap map = ObjectFactory.newLinkedHashMap();
        this.map = map;
        this.version = 0;
    }

    /**
     * This constructor leaves map null, unlike the no-argument one.
     */
    public VersionedMap(int i) {
    }

}

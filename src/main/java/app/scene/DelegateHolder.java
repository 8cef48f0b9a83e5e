package app.scene;

import com.meta.spatial.core.Vector3;

/**
 * A Vector3 attribute as a component declares it; the component and value types name what it
 * holds.
 */
public final class DelegateHolder<C, V> extends Vector3Attribute {
    public DelegateHolder(EcsComponent component, Vector3 value, String name, int key) {
        super(component, value, name, key);
    }
}

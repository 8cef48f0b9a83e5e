/*
 * Describes a component type by name, numeric type id and descriptor, plus a Function0 factory.
 * Only the factory is checked for null; the other values are stored unchecked.
 */
package app.scene;

import kotlin.jvm.functions.Function0;

public final class ComponentType {
    public final Function0 factory;
    public final String name;
    public final int typeID;
    public final ComponentDescriptor companion;

    public ComponentType(ComponentDescriptor companion, String name, Function0 factory, int typeID) {
        Preconditions.checkNotNullParameter(factory, 0);
        this.factory = factory;
        this.name = name;
        this.typeID = typeID;
        this.companion = companion;
    }
}

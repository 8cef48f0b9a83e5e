package app.scene;

/** A reference to a component class's delegated property: its owner, name and getter signature. */
public class PropertyRef implements PropertyHandle, scene.PropertyReference, scene.DelegatedProperty {
    public final Class owner;
    public final Object receiver;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;

    public PropertyRef(Class owner, Object receiver, String name, String signature, boolean isTopLevel) {
        this.owner = owner;
        this.receiver = receiver;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    @Override
    public String getName() {
        return this.name;
    }
}

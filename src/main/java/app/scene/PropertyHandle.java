package app.scene;

/** A component class's delegated property (see PropertyRef). */
public interface PropertyHandle extends KProperty {
}

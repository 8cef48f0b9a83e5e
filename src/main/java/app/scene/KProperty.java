package app.scene;

/** A component class's delegated property, by name (see PropertyRef). */
public interface KProperty {
    String getName();
}

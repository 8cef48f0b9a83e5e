package scene;

import app.scene.KProperty;

/** A component class's delegated property (see app.scene.PropertyRef). */
public interface PropertyReference extends KProperty {
}

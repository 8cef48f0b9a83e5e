package scene;

import app.scene.KProperty;

/** A component class's delegated property (see app.scene.PropertyRef). */
public interface DelegatedProperty extends KProperty {
}

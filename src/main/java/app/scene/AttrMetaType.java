package app.scene;

/**
 * The declared kind of an attribute, as a component's metadata names it (a Boolean or an enum is
 * stored as INT but keeps its own meta type).
 */
public enum AttrMetaType {
    INT,
    LONG,
    FLOAT,
    BOOLEAN,
    ENUM,
    STRING,
    URI,
    ENTITY,
    MAP,
    POSE,
    VECTOR2,
    VECTOR3,
    VECTOR4,
    COLOR4
}

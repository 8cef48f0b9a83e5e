package app.scene;

/** A registered attribute: its meta type, enum class (or null), name and component id. */
public final class AttributeInfo {
    public final AttrMetaType metaType;
    public final Class enumClass;
    public final String name;
    public final int componentId;

    public AttributeInfo(AttrMetaType metaType, Class enumClass, String name, int componentId) {
        this.metaType = metaType;
        this.enumClass = enumClass;
        this.name = name;
        this.componentId = componentId;
    }
}

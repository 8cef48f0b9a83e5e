package scene;

/** Names a component's colour attribute in its queries and filters. */
public final class Color4AttributeData {
    public Color4AttributeData() {
    }
}

package app.scene;

/** Names the pose attribute with this id in a component's queries and filters. */
public final class PoseAttributeData {
    public final int id;

    public PoseAttributeData(int id) {
        this.id = id;
    }
}

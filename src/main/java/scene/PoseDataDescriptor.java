package scene;

/** Names the pose attribute with this id in a component's queries and filters. */
public final class PoseDataDescriptor {
    public final int id;

    public PoseDataDescriptor(int id) {
        this.id = id;
    }
}

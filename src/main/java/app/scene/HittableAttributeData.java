package app.scene;

/** Names the hittable (MeshCollision) attribute with this id in a component's queries and filters. */
public final class HittableAttributeData {
    public final int id;

    public HittableAttributeData(int id) {
        this.id = id;
    }
}

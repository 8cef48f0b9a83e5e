package app.scene;

public final class CollectionSizes {
    private CollectionSizes() {
    }

    /** A hash map capacity that holds the given count without growing. */
    public static int mapCapacity(int expectedSize) {
        return MapSizing.capacityFor(expectedSize);
    }
}

package app.scene;

public final class CollectionSizes {
    private CollectionSizes() {
    }

    /** A hash map capacity that holds the given count without growing. */
    public static int mapCapacity(int expectedSize) {
        return expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f);
    }
}

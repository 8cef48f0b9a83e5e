package app.scene;

/** Hash map capacities. */
public final class MapSizing {
    private MapSizing() {
    }

    /** A capacity that holds the expected number of entries without rehashing. */
    public static int capacityFor(int expectedSize) {
        return expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75F + 1.0F);
    }
}

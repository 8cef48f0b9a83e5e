package scene;

public final class IntArrays {
    private IntArrays() {
    }

    /** The per-type slot counts of a component: int, long, float and reference slots. */
    public static int[] newTypeCounts() {
        return new int[4];
    }

    public static int[] create() {
        return new int[4];
    }
}

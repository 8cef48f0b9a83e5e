package app.scene;

/** Component pool counters. All of them start at zero when the class loads. */
public final class PoolStats {
    public static long CP_Stats_ComponentBorrows;
    public static long CP_Stats_ComponentBorrowFailedDirty;
    public static long CP_Stats_ComponentBorrowFailedNotCachable;
    public static long CP_Stats_ComponentCreates;

    private PoolStats() {
    }
}

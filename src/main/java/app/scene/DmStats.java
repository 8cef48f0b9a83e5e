/*
 * Static counters for data model attribute reads and writes, component gets and sets, component
 * cache checks and hits, and resets.
 */
package app.scene;

public abstract class DmStats {
    public static long DM_Stats_AttributeReads;
    public static long DM_Stats_AttributeWrites;
    public static long DM_Stats_ComponentCacheChecks;
    public static long DM_Stats_ComponentCacheSuccess;
    public static long DM_Stats_ComponentGets;
    public static long DM_Stats_ComponentSets;
    public static long DM_Stats_Reset_Count;

}

/*
 * Holds the seven arrays that describe a query, with value semantics built by hand. equals checks
 * all seven fields in turn and stops at the first pair that differs. hashCode folds each array's
 * content hash into a running total, in field order, multiplying by 31 between steps. toString
 * prints every array through Arrays.toString.
 */
package app.scene;

import java.util.Arrays;

public final class BuiltQuery {
    public float[] filterFloatList;
    public int[] filterIntList;
    public int[] filterList;
    public long[] filterLongList;
    public String[] filterStringList;
    public int[] fullList;
    public int[] sortList;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BuiltQuery) {
                BuiltQuery builtQuery = (BuiltQuery) obj;
                if (Preconditions.areEqual(this.fullList, builtQuery.fullList) && Preconditions.areEqual(this.sortList, builtQuery.sortList) && Preconditions.areEqual(this.filterList, builtQuery.filterList) && Preconditions.areEqual(this.filterIntList, builtQuery.filterIntList) && Preconditions.areEqual(this.filterLongList, builtQuery.filterLongList) && Preconditions.areEqual(this.filterFloatList, builtQuery.filterFloatList) && Preconditions.areEqual(this.filterStringList, builtQuery.filterStringList)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode returns 0 for a null array, so a null fullList adds 0 just as the
        // null-guarded fields below do.
        int hashCode = Arrays.hashCode(this.fullList) * 31;
        int[] sortList = this.sortList;
        // Each step is (previous + next hash) * 31. For example, a fullList hashing to 1 gives 31,
        // and a null sortList then gives (31 + 0) * 31 = 961.
        int hashCode2 = (hashCode + (sortList != null ? Arrays.hashCode(sortList) : 0)) * 31;
        int[] filterList = this.filterList;
        int hashCode3 = (hashCode2 + (filterList != null ? Arrays.hashCode(filterList) : 0)) * 31;
        int[] filterIntList = this.filterIntList;
        int hashCode4 = (hashCode3 + (filterIntList != null ? Arrays.hashCode(filterIntList) : 0)) * 31;
        long[] filterLongList = this.filterLongList;
        int hashCode5 = (hashCode4 + (filterLongList != null ? Arrays.hashCode(filterLongList) : 0)) * 31;
        float[] filterFloatList = this.filterFloatList;
        int hashCode6 = (hashCode5 + (filterFloatList != null ? Arrays.hashCode(filterFloatList) : 0)) * 31;
        String[] filterStringList = this.filterStringList;
        // The last field is added without a final multiply, so the total is the standard
        // polynomial over seven hashes.
        return hashCode6 + (filterStringList != null ? Arrays.hashCode(filterStringList) : 0);
    }

    @Override
    public final String toString() {
        // Arrays.toString renders a null array as "null", so a partly filled query still prints
        // without throwing.
        return StringUtils.toStringResult(ObjectFactory.newStringBuilder().append("BuiltQuery(fullList=").append(Arrays.toString(this.fullList)).append(", sortList=").append(Arrays.toString(this.sortList)).append(", filterList=").append(Arrays.toString(this.filterList)).append(", filterIntList=").append(Arrays.toString(this.filterIntList)).append(", filterLongList=").append(Arrays.toString(this.filterLongList)).append(", filterFloatList=").append(Arrays.toString(this.filterFloatList)).append(", filterStringList=").append(Arrays.toString(this.filterStringList)));
    }
}

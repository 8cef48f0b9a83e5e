/*
 * Holds one TimingInfo, fixed at construction and exposed as a public field.
 */
package app.scene;

public final class DataSourceInfo {

    public final TimingInfo timingInfo;

    public DataSourceInfo(TimingInfo timingInfo) {
        this.timingInfo = timingInfo;
    }
}

/*
 * System holding the DataModel it is given; SpatialSystemProvider returns it as its data-model
 * system.
 */
package app.scene;

import com.meta.spatial.core.DataModel;

public final class DataModelEarlySystem extends SystemBase {
    public final DataModel dataModel;

    public DataModelEarlySystem(DataModel dataModel) {
        this.dataModel = dataModel;
    }
}

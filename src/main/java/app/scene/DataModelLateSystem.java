/*
 * System holding a DataModel; SpatialSystemProvider lists it first among its regular systems.
 */
package app.scene;

import com.meta.spatial.core.DataModel;

public final class DataModelLateSystem extends SystemBase {

    public final DataModel dataModel;

    public DataModelLateSystem(DataModel dataModel) {
        this.dataModel = dataModel;
    }
}

package app.scene;

import com.meta.spatial.core.DataModel;

/**
 * An event sent to an entity's listeners. A listener sets handled to stop the listeners after it,
 * and throttleTime (ms) to skip itself for that long.
 */
public class DataModelEvent {
    public final DataModel dataModel;
    public final String eventName;
    public Long throttleTime;
    public boolean handled;

    public DataModelEvent(DataModel dataModel, String eventName) {
        this.dataModel = dataModel;
        this.eventName = eventName;
    }
}

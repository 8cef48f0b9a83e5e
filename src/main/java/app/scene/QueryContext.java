package app.scene;

import com.meta.spatial.core.DataModel;

/** What a query is built for: the data model it runs on. */
public final class QueryContext {
    public final DataModel dataModel;

    public QueryContext(DataModel dataModel) {
        this.dataModel = dataModel;
    }
}

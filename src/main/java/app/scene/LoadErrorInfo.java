package app.scene;

import java.io.IOException;

/** A failed load: which one, the error, and how many times it has failed. */
public final class LoadErrorInfo {

    public final LoadEventInfo loadEventInfo;

    public final EventMetadata metadata;

    public final IOException error;

    public final int errorCount;

    public LoadErrorInfo(LoadEventInfo loadEventInfo, EventMetadata metadata, IOException error, int errorCount) {
        this.loadEventInfo = loadEventInfo;
        this.metadata = metadata;
        this.error = error;
        this.errorCount = errorCount;
    }
}

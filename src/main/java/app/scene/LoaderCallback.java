package app.scene;

import java.io.IOException;

/** Told how each load goes. onLoadError says whether, and when, a failed load is tried again. */
public interface LoaderCallback {

    void onLoadStarted(Loadable loadable, int retryCount);

    void onLoadCompleted(Loadable loadable);

    void onLoadCanceled(Loadable loadable, boolean cancelled);

    LoadErrorAction onLoadError(Loadable loadable, IOException error, int errorCount);
}

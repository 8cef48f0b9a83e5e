package app.scene;

import android.os.Handler;

import androidx.media3.common.util.Util;

import java.io.IOException;

/**
 * Loads playlists through its factory's data sources on the calling thread. A failed load is
 * retried on that thread's looper when the callback asks for a retry.
 */
public final class DataSourceWrapper implements PlaylistLoader {

    public final DataSourceFactoryImpl factory;

    public DataSourceWrapper(DataSourceFactoryImpl factory) {
        this.factory = factory;
    }

    @Override
    public void startLoading(Loadable loadable, LoaderCallback callback) {
        load(loadable, callback, 0, Util.createHandlerForCurrentOrMainLooper());
    }

    private void load(Loadable loadable, LoaderCallback callback, int errorCount, Handler handler) {
        callback.onLoadStarted(loadable, errorCount);
        try {
            loadable.load(factory.createDataSource());
        } catch (IOException e) {
            int count = errorCount + 1;
            LoadErrorAction action = callback.onLoadError(loadable, e, count);
            if (action.isRetry()) {
                handler.postDelayed(() -> load(loadable, callback, count, handler), action.retryDelayMs);
            }
            return;
        }
        callback.onLoadCompleted(loadable);
    }
}

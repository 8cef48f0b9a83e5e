package app.scene;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function1;

/**
 * Releases an engine object from its finalizer: the release runs later on the main thread, where
 * the engine is called, never on the finalizer thread.
 */
public final class ObjectCleaner {
    private ObjectCleaner() {
    }

    public static void schedule(Object object, Function1 release) {
        new Handler(Looper.getMainLooper()).post(() -> release.invoke(object));
    }

    public static void register(Object object, Function1 release) {
        schedule(object, release);
    }

    public static void cleanUp(Object object, Function1 release) {
        schedule(object, release);
    }
}

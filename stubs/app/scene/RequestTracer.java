package app.scene;

import android.os.Trace;

/** Stand-in for the maker's image library (Fresco-like): marks a resolved request in the system trace. */
public final class RequestTracer {
    private RequestTracer() {
    }

    public static void trace() {
        Trace.beginSection("resolveImageRequest");
        Trace.endSection();
    }
}

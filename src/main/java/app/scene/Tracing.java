/*
 * Wraps android.os.Trace sections so they are emitted only in debug builds or when forceEnabled is
 * set. beginTrace and endTrace must be called in pairs, which SystemDAG and SystemManager keep by
 * calling endTrace in a finally block. beginSection and endSection forward to the same pair.
 */
package app.scene;

import android.os.Trace;

public final class Tracing {

    public static int cookie = 1;

    public static boolean forceEnabled;
    public static final Tracing INSTANCE = new Tracing(0);

    public Tracing() {
    }

    public static final void endTrace() {
        // Uses the same condition as beginTrace, so a skipped begin is matched by a skipped end.
        if (BuildConfig.DEBUG || forceEnabled) {
            Trace.endSection();
        }

    }

    public static final void beginTrace(String sectionName) {
        Preconditions.checkParameterIsNotNull(sectionName, 0);

        if (BuildConfig.DEBUG || forceEnabled) {
            Trace.beginSection(sectionName);
        }
    }

    public Tracing(int marker) {
    }

    /** beginTrace under android.os.Trace's name, as VrActivity calls it. */
    public static void beginSection(String sectionName) {
        beginTrace(sectionName);
    }

    public static void endSection() {
        endTrace();
    }

}

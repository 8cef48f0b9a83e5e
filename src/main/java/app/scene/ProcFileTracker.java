/*
 * Holds the set of process-file paths whose open or read failed, so the reader can skip them.
 */
package app.scene;

import java.util.Set;

public final class ProcFileTracker {
    public final Set failedPaths = ObjectFactory.newSet();
}

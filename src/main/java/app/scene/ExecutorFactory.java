/*
 * Builds a scheduled executor from a creator's call result.
 */
package app.scene;

import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorFactory {
    private ExecutorFactory() {
    }

    public static ScheduledExecutorService newScheduledExecutor(ScheduledExecutorCreator factory) {
        // The cast is checked at runtime, so a result of another type throws ClassCastException.
        return (ScheduledExecutorService) factory.call();
    }
}

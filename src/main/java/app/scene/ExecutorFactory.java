package app.scene;

import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorFactory {
    private ExecutorFactory() {
    }

    public static ScheduledExecutorService newScheduledExecutor(ExecutorFactory2 factory) {
        return (ScheduledExecutorService) factory.call();
    }
}

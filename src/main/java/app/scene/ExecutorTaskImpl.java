/*
 * Adds nothing to BaseDataSource beyond forwarding its runner and executor.
 */
package app.scene;

import java.util.concurrent.Executor;

public final class ExecutorTaskImpl extends BaseDataSource {
    public ExecutorTaskImpl(TaskRunner taskRunner, Executor executor) {
        super(taskRunner, executor);
    }
}

package app.scene;

import java.util.concurrent.Executor;

/** A data source's base: the runner its tasks go to and the executor they run on. */
public abstract class BaseDataSource {
    public final TaskRunner taskRunner;
    public final Executor executor;

    protected BaseDataSource(TaskRunner taskRunner, Executor executor) {
        this.taskRunner = taskRunner;
        this.executor = executor;
    }
}

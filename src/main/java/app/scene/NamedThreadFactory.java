package app.scene;

import java.util.concurrent.ThreadFactory;

/**
 * Every thread this factory makes gets the same name, "DC-" plus the configured name.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final ScheduledExecutorCreator creator;

    public NamedThreadFactory(final ScheduledExecutorCreator creator) {
        this.creator = creator;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "DC-" + creator.name);
    }
}

package app.scene;

import java.util.concurrent.ThreadFactory;

/**
 * Every thread this factory makes gets the same name, "DC-" plus the configured name.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final ExecutorFactory2 config;

    public NamedThreadFactory(final ExecutorFactory2 config) {
        this.config = config;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "DC-" + config.name);
    }
}

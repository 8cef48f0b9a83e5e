/*
 * Callable that builds a scheduled executor whose threads come from a NamedThreadFactory given
 * this creator, with no core threads kept and idle threads ending after 60 seconds.
 */
package app.scene;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ScheduledExecutorCreator implements Callable {
    public final String name;

    public ScheduledExecutorCreator(String name) {
        this.name = name;
    }

    @Override
    public final Object call() {
        final NamedThreadFactory threadFactory = new NamedThreadFactory(this);
        final ThreadPoolExecutor service = new ScheduledThreadPoolExecutor(0, threadFactory);
        service.setMaximumPoolSize(1);
        // Must precede allowCoreThreadTimeOut(true), which throws IllegalArgumentException unless
        // the keep-alive time is positive.
        service.setKeepAliveTime(60L, TimeUnit.SECONDS);
        service.allowCoreThreadTimeOut(true);
        return service;
    }
}

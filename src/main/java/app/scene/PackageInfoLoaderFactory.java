/*
 * No-argument function that builds a new PackageInfoLoader from the package manager, task runner
 * and executor it captured.
 */
package app.scene;

import android.content.pm.PackageManager;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class PackageInfoLoaderFactory extends LambdaBase implements Function0 {
    public final Executor executor;
    public final TaskRunner loader;
    public final PackageManager packageManager;

    public PackageInfoLoaderFactory(PackageManager packageManager, TaskRunner taskRunner, Executor executor) {
        super(0);
        this.executor = executor;
        this.loader = taskRunner;
        this.packageManager = packageManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each call builds a fresh loader; instances are neither cached nor shared.
        return new PackageInfoLoader(this.packageManager, this.loader, this.executor);
    }
}

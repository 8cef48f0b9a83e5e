/*
 * Data source that carries a PackageManager and passes its task runner and executor to
 * BaseDataSource.
 */
package app.scene;

import android.content.pm.PackageManager;

import java.util.concurrent.Executor;

public final class PackageInfoLoader extends BaseDataSource {
    public final PackageManager packageManager;

    public PackageInfoLoader(PackageManager packageManager, TaskRunner taskRunner, Executor executor) {
        super(taskRunner, executor);
        this.packageManager = packageManager;
    }
}

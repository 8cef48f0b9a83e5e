/*
 * Holds an Android ContentResolver alongside the task runner and executor that BaseDataSource
 * receives.
 */
package app.scene;

import android.content.ContentResolver;

import java.util.concurrent.Executor;

public final class ContentResolverTask extends BaseDataSource {
    public final ContentResolver contentResolver;

    public ContentResolverTask(ContentResolver contentResolver, TaskRunner taskRunner, Executor executor) {
        super(taskRunner, executor);
        // The resolver is checked only after super has already taken the runner and executor.
        NullChecks.checkNotNull(contentResolver, 2);
        this.contentResolver = contentResolver;
    }
}

/*
 * Holds a Resources instance, passed to NullChecks.checkNotNull at construction, alongside the
 * task runner and executor given to BaseDataSource.
 */
package app.scene;

import android.content.res.Resources;

import java.util.concurrent.Executor;

public final class ResourcesProducer extends BaseDataSource {
   public final Resources resources;

   public ResourcesProducer(Resources resources, TaskRunner taskRunner, Executor executor) {
      super(taskRunner, executor);
      NullChecks.checkNotNull(resources, 2);
      this.resources = resources;
   }
}

/*
 * Holds an AssetManager, passed to NullChecks.checkNotNull at construction, alongside the task
 * runner and executor given to BaseDataSource.
 */
package app.scene;

import android.content.res.AssetManager;

import java.util.concurrent.Executor;

public final class AssetsProducer extends BaseDataSource {
   public final AssetManager assetManager;

   public AssetsProducer(AssetManager assetManager, TaskRunner taskRunner, Executor executor) {
      super(taskRunner, executor);
      NullChecks.checkNotNull(assetManager, 2);
      this.assetManager = assetManager;
   }
}

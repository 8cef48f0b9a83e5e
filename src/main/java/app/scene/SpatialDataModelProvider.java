/*
 * Function0 that fetches the DataModel from the captured VrActivity's spatial interface on each
 * call, so the lookup happens when invoked.
 */
package app.scene;

import com.meta.spatial.runtime.VrActivity;

import kotlin.jvm.functions.Function0;

public final class SpatialDataModelProvider extends LambdaBase
    implements Function0
{
  public final VrActivity activity;

  @Override
  public final Object invoke() {
    return this.activity.spatial.getDataModel();
  }

  public SpatialDataModelProvider(VrActivity activity) {
    super(0);
    this.activity = activity;
  }



}

/*
 * Function0 that returns the systemManager field of the captured VrActivity, read fresh on each
 * call rather than fixed at construction.
 */
package app.scene;

import com.meta.spatial.runtime.VrActivity;

import kotlin.jvm.functions.Function0;

public final class SystemManagerGetter extends LambdaBase
    implements Function0
{
  public final VrActivity activity;

  @Override
  public final Object invoke() {
    return this.activity.systemManager;
  }

  public SystemManagerGetter(VrActivity activity) {
    super(0);
    this.activity = activity;
  }
}

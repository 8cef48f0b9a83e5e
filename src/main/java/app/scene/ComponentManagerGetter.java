/*
 * Function0 that reads the componentManager field of the captured VrActivity on each call, not
 * once at construction.
 */
package app.scene;

import com.meta.spatial.runtime.VrActivity;

import kotlin.jvm.functions.Function0;

public final class ComponentManagerGetter extends LambdaBase
    implements Function0
{
public final VrActivity activity;

    @Override
    public final Object invoke() {
        return this.activity.componentManager;
    }

  public ComponentManagerGetter(VrActivity activity) {
    super(0);
    this.activity = activity;
  }
}

/*
 * Wraps the activity as a no-argument function that returns its base location.
 */
package internal;

import app.scene.LambdaBase;

import com.meta.spatial.runtime.VrActivity;

import kotlin.jvm.functions.Function0;

/** Reads the activity's base location when invoked (SpatialDefaults.getBaseHref). */
public final class BaseHrefProvider extends LambdaBase implements Function0 {
  public final VrActivity activity;

  public BaseHrefProvider(VrActivity activity) {
    // Arity 0, matching Function0.
    super(0);
    this.activity = activity;
  }

  @Override
  public Object invoke() {
    // Read on every call, so later changes show.
    return activity.baseHref;
  }
}

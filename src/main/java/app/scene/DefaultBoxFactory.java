/*
 * Singleton no-argument function that builds a new Box on each call. The first corner comes from a
 * Vector3(1.0F) scaled by VectorMath.times with factor -0.5, and the second from one scaled with
 * 0.5.
 */
package app.scene;

import com.meta.spatial.core.Vector3;
import com.meta.spatial.toolkit.Box;

import kotlin.jvm.functions.Function0;

public final class DefaultBoxFactory extends LambdaBase implements Function0 {
  public static final DefaultBoxFactory INSTANCE = new DefaultBoxFactory();

  public DefaultBoxFactory() {
    super(0);
  }

  @Override
  public Object invoke() {
    Vector3 minSource = new Vector3(1.0F);
    Vector3 maxSource = new Vector3(1.0F);
    return new Box(VectorMath.times(minSource, minSource.x, -0.5F), VectorMath.times(maxSource, maxSource.x, 0.5F));
  }
}

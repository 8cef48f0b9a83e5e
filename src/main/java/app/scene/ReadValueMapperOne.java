/*
 * Stateless Function1 singleton whose invoke forwards its argument to SpatialLogger.toLogString
 * and returns that string.
 */
package app.scene;

import kotlin.jvm.functions.Function1;

public final class ReadValueMapperOne extends LambdaBase
    implements Function1
{
public static final ReadValueMapperOne INSTANCE = new ReadValueMapperOne();

  @Override
  public final Object invoke(Object p) {
    return SpatialLogger.toLogString(p);
  }

  public ReadValueMapperOne() {
    super(1);
  }
}

/*
 * Stateless Function1 singleton; invoke passes its argument to SpatialLogger.toLogString and
 * returns the result.
 */
package app.scene;

import kotlin.jvm.functions.Function1;

public final class ReadValueMapperTwo extends LambdaBase
    implements Function1
{
public static final ReadValueMapperTwo INSTANCE = new ReadValueMapperTwo();

  @Override
  public final Object invoke(Object p) {
    return SpatialLogger.toLogString(p);
  }

  public ReadValueMapperTwo() {
    super(1);
  }

}

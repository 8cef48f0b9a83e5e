/*
 * Function1 singleton returning String.valueOf its argument; SystemDAG uses it to print the
 * reversed stack in missing-dependency errors.
 */
package app.scene;

import kotlin.jvm.functions.Function1;

public final class ToStringMapper extends LambdaBase
    implements Function1
{
public static final ToStringMapper INSTANCE = new ToStringMapper();

  @Override
  public final Object invoke(Object p) {
    Preconditions.checkParameterIsNotNull(p, 0);
    return String.valueOf(p);
  }

  public ToStringMapper() {
    super(1);
  }
}

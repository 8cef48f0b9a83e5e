/*
 * Stateless Function1 singleton whose invoke passes its argument to LambdaBase.mapValue and
 * returns what that yields.
 */
package app.scene;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperOne extends LambdaBase implements Function1 {
  public static final IdentityMapperOne INSTANCE = new IdentityMapperOne();
  public IdentityMapperOne() {
    super(1);
  }

  @Override
  public final Object invoke(Object value) {
    return LambdaBase.mapValue(value);
  }
}

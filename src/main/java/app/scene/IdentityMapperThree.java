/*
 * Stateless Function1 singleton; invoke hands the key to LambdaBase.mapValue and returns its
 * result, like IdentityMapperOne.
 */
package app.scene;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperThree extends LambdaBase
    implements Function1
{

  @Override
  public final Object invoke(Object key) {
    return LambdaBase.mapValue(key);
  }

  public static final IdentityMapperThree INSTANCE = new IdentityMapperThree();

  public IdentityMapperThree() {
    super(1);
  }
}

/*
 * Function1 that tells whether a SystemDependency targets the given class; removeSystem uses it to
 * drop parked edges of a removed system.
 */
package app.scene;

import kotlin.jvm.functions.Function1;

public final class ClazzEqualsPredicate extends LambdaBase
    implements Function1
{
  public final SystemClass clazz;

  @Override
  public final Object invoke(Object value) {
    SystemDependency it = (SystemDependency) value;
    Preconditions.checkParameterIsNotNull(it, 0);
    return Preconditions.areEqual(it.clazz, this.clazz);
  }

  public ClazzEqualsPredicate(SystemClass clazz) {
    super(1);
    this.clazz = clazz;
  }
}

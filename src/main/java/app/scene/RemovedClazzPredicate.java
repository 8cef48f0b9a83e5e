/*
 * Function1 that tests whether a SystemDependency targets the system being removed.
 * SystemManager.removeSystem wraps it in PredicateAdapter to strip such edges from a dependency's
 * node in the DAG.
 */
package app.scene;

import kotlin.jvm.functions.Function1;

public final class RemovedClazzPredicate extends LambdaBase
    implements Function1
{
  public final SystemClass systemToBeRemovedClazz;

  @Override
  public final Object invoke(Object value) {
    SystemDependency it = (SystemDependency) value;
    Preconditions.checkParameterIsNotNull(it, 0);
    return Preconditions.areEqual(it.clazz, this.systemToBeRemovedClazz);
  }

  public RemovedClazzPredicate(SystemClass systemToBeRemovedClazz) {
    super(1);
    this.systemToBeRemovedClazz = systemToBeRemovedClazz;
  }
}

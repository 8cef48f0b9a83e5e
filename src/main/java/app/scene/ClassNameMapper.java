/*
 * Stateless Function1 singleton that turns a SystemClass into the name of its Java class.
 * SystemDAG uses it to print the cycle path in its error.
 */
package app.scene;

import kotlin.jvm.functions.Function1;

public final class ClassNameMapper extends LambdaBase
    implements Function1
{
public static final ClassNameMapper INSTANCE = new ClassNameMapper();

    @Override
    public final Object invoke(Object clazz) {
    SystemClass systemClass = (SystemClass)clazz;
    Preconditions.checkParameterIsNotNull(systemClass, 0);

    // The argument is cast to ClassKey to reach javaClass.
    return String.valueOf(ClassNameHelper.classNameOf(((ClassKey) systemClass).javaClass));
  }

  public ClassNameMapper() {
    super(1);
  }
}

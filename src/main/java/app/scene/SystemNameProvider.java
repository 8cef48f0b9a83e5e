/*
 * Function0 that computes StringUtils.nameOf for the captured system each time it is invoked.
 */
package app.scene;

import kotlin.jvm.functions.Function0;

public final class SystemNameProvider extends LambdaBase
    implements Function0
{
  public final SystemBase system;

  @Override
  public final Object invoke() {
    return StringUtils.nameOf(this.system);
  }

  public SystemNameProvider(SystemBase system) {
    super(0);
    this.system = system;
  }
}

package app.scene;

import com.meta.spatial.toolkit.Controller;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ControllerAdder extends LambdaBase implements Function1 {
  public static final ControllerAdder INSTANCE = new ControllerAdder();

  public ControllerAdder() {
    super(1);
  }

  @Override
  public Object invoke(Object builder) {
    // Matches the entities that have a Controller; the unit return carries no data.
    ((QueryBuilder) builder).has(Controller.id);
    return Unit.INSTANCE;
  }
}

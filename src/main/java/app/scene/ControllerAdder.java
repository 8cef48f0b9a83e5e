package app.scene;

import com.meta.spatial.toolkit.Controller;

public final class ControllerAdder extends LambdaBase implements OneArgFunction {
  public static final ControllerAdder INSTANCE = new ControllerAdder();

  public ControllerAdder() {
    super(1);
  }

  @Override
  public Object invoke(Object builder) {
    // Matches the entities that have a Controller; the unit return carries no data.
    ((QueryBuilder) builder).has(Controller.id);
    return UnitValue.INSTANCE;
  }
}

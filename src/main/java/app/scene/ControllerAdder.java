package app.scene;

import com.meta.spatial.toolkit.Controller;

public final class ControllerAdder extends LambdaBase implements OneArgFunction {
  public static final ControllerAdder INSTANCE = new ControllerAdder();

  public ControllerAdder() {
    super(1);
  }

  @Override
  public Object invoke(Object builder) {
    // Adds the Controller component by id; the unit return carries no data.
    LambdaBase.asComponentBuilder(builder).add(Controller.id);
    return UnitValue.INSTANCE;
  }
}

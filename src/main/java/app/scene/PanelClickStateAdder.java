package app.scene;

import com.meta.spatial.toolkit.PanelClickState;

public final class PanelClickStateAdder extends LambdaBase implements OneArgFunction {
  public static final PanelClickStateAdder INSTANCE = new PanelClickStateAdder();

  public PanelClickStateAdder() {
      super(1);
  }

  @Override
  public Object invoke(Object arg) {
    // Adds the PanelClickState component by id; the unit return carries no data.
    LambdaBase.asComponentBuilder(arg).add(PanelClickState.id);
    return UnitValue.INSTANCE;
  }
}

package app.scene;

import com.meta.spatial.toolkit.PanelClickState;

public final class PanelClickStateAdder extends LambdaBase implements OneArgFunction {
  public static final PanelClickStateAdder INSTANCE = new PanelClickStateAdder();

  public PanelClickStateAdder() {
      super(1);
  }

  @Override
  public Object invoke(Object arg) {
    // Matches the entities that have a PanelClickState; the unit return carries no data.
    ((QueryBuilder) arg).has(PanelClickState.id);
    return UnitValue.INSTANCE;
  }
}

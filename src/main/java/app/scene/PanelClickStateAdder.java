package app.scene;

import com.meta.spatial.toolkit.PanelClickState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PanelClickStateAdder extends LambdaBase implements Function1 {
  public static final PanelClickStateAdder INSTANCE = new PanelClickStateAdder();

  public PanelClickStateAdder() {
      super(1);
  }

  @Override
  public Object invoke(Object arg) {
    // Matches the entities that have a PanelClickState; the unit return carries no data.
    ((QueryBuilder) arg).has(PanelClickState.id);
    return Unit.INSTANCE;
  }
}

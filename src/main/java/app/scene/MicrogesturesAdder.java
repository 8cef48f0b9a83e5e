package app.scene;

import com.meta.spatial.toolkit.Microgestures;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MicrogesturesAdder extends LambdaBase implements Function1 {
  public static final MicrogesturesAdder INSTANCE = new MicrogesturesAdder();

  public MicrogesturesAdder() {
    super(1);
  }

  @Override
  public Object invoke(Object arg) {
      // Matches the entities that have a Microgestures; the unit return carries no data.
      ((QueryBuilder) arg).has(Microgestures.id);
      return Unit.INSTANCE;
  }
}

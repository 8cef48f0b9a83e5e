package app.scene;

import com.meta.spatial.toolkit.Microgestures;

public final class MicrogesturesAdder extends LambdaBase implements OneArgFunction {
  public static final MicrogesturesAdder INSTANCE = new MicrogesturesAdder();

  public MicrogesturesAdder() {
    super(1);
  }

  @Override
  public Object invoke(Object arg) {
      // Matches the entities that have a Microgestures; the unit return carries no data.
      ((QueryBuilder) arg).has(Microgestures.id);
      return UnitValue.INSTANCE;
  }
}

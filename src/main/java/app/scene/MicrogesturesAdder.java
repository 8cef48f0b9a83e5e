package app.scene;

import com.meta.spatial.toolkit.Microgestures;

public final class MicrogesturesAdder extends LambdaBase implements OneArgFunction {
  public static final MicrogesturesAdder INSTANCE = new MicrogesturesAdder();

  public MicrogesturesAdder() {
    super(1);
  }

  @Override
  public Object invoke(Object arg) {
      // Adds the Microgestures component by id; the unit return carries no data.
      LambdaBase.asComponentBuilder(arg).add(Microgestures.id);
      return UnitValue.INSTANCE;
  }
}

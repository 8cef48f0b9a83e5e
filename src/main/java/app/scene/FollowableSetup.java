package app.scene;

import com.meta.spatial.toolkit.Followable;
import com.meta.spatial.toolkit.Transform;

public final class FollowableSetup extends LambdaBase implements OneArgFunction {
  public static final FollowableSetup INSTANCE = new FollowableSetup();

  public FollowableSetup() {
    super(1);
  }

  @Override
  public Object invoke(Object arg) {
    // Adds the Followable and Transform ids in one call; the unit return carries no data.
    LambdaBase.asComponentBuilder(arg).add(Followable.id, Transform.id);
    return UnitValue.INSTANCE;
  }
}

package app.scene;

import com.meta.spatial.toolkit.Followable;
import com.meta.spatial.toolkit.Transform;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FollowableSetup extends LambdaBase implements Function1 {
  public static final FollowableSetup INSTANCE = new FollowableSetup();

  public FollowableSetup() {
    super(1);
  }

  @Override
  public Object invoke(Object arg) {
    // Entities with both a Followable and a Transform; the unit return carries no data.
    ((QueryBuilder) arg).has(Followable.id, Transform.id);
    return Unit.INSTANCE;
  }
}

package app.scene;

import com.meta.spatial.toolkit.AvatarAttachment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AvatarAttachmentRemover extends LambdaBase implements Function1 {

  public static final AvatarAttachmentRemover INSTANCE = new AvatarAttachmentRemover();

  public AvatarAttachmentRemover() {
    super(1);
  }

  @Override
  public Object invoke(Object arg) {
    // Matches the entities whose AvatarAttachment changed; the unit return carries no data.
    ((QueryBuilder) arg).changed(AvatarAttachment.id);
    return Unit.INSTANCE;
  }
}

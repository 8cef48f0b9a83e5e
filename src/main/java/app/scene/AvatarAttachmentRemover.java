package app.scene;

import com.meta.spatial.toolkit.AvatarAttachment;

public final class AvatarAttachmentRemover extends LambdaBase implements OneArgFunction {

  public static final AvatarAttachmentRemover INSTANCE = new AvatarAttachmentRemover();

  public AvatarAttachmentRemover() {
    super(1);
  }

  @Override
  public Object invoke(Object arg) {
    // Matches the entities whose AvatarAttachment changed; the unit return carries no data.
    ((QueryBuilder) arg).changed(AvatarAttachment.id);
    return UnitValue.INSTANCE;
  }
}

package app.scene;

import com.meta.spatial.toolkit.AvatarAttachment;

public final class AvatarAttachmentRemover extends LambdaBase implements OneArgFunction {

  public static final AvatarAttachmentRemover INSTANCE = new AvatarAttachmentRemover();

  public AvatarAttachmentRemover() {
    super(1);
  }

  @Override
  public Object invoke(Object arg) {
    // Removes only the AvatarAttachment component; the unit return carries no data.
    LambdaBase.asComponentBuilder(arg).remove(AvatarAttachment.id);
    return UnitValue.INSTANCE;
  }
}

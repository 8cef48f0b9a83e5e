package app.scene;

import com.meta.spatial.toolkit.AvatarAttachment;

/** The entities with an AvatarAttachment. */
public final class AvatarAttachmentFilter extends LambdaBase implements OneArgFunction {
    public static final AvatarAttachmentFilter INSTANCE = new AvatarAttachmentFilter();

    public AvatarAttachmentFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        ((QueryBuilder) builder).has(AvatarAttachment.id);
        return UnitValue.INSTANCE;
    }
}

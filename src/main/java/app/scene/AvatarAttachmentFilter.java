/*
 * A stateless query filter shared through INSTANCE. Invoked with a query builder, it limits the
 * query to entities that hold an AvatarAttachment and returns Unit.
 */
package app.scene;

import com.meta.spatial.toolkit.AvatarAttachment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The entities with an AvatarAttachment. */
public final class AvatarAttachmentFilter extends LambdaBase implements Function1 {
    public static final AvatarAttachmentFilter INSTANCE = new AvatarAttachmentFilter();

    public AvatarAttachmentFilter() {
        super(1);
    }

    /**
     * The argument must be a QueryBuilder; any other type throws ClassCastException at the cast.
     */
    @Override
    public Object invoke(Object builder) {
        ((QueryBuilder) builder).has(AvatarAttachment.id);
        return Unit.INSTANCE;
    }
}

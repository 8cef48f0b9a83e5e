/*
 * Singleton zero-argument factory whose invoke returns a new AvatarAttachment built from an empty
 * string on every call.
 */
package app.scene;

import com.meta.spatial.toolkit.AvatarAttachment;

import kotlin.jvm.functions.Function0;

public final class AvatarAttachmentFactory extends LambdaBase implements Function0 {
    public static final AvatarAttachmentFactory INSTANCE = new AvatarAttachmentFactory();

    public AvatarAttachmentFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AvatarAttachment("");
    }
}

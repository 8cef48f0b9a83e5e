/*
 * Acts as a Kotlin Function0 whose invoke returns a new AvatarBody from its no-argument
 * constructor on every call, reached through the shared INSTANCE.
 */
package app.scene;

import com.meta.spatial.toolkit.AvatarBody;

import kotlin.jvm.functions.Function0;

public final class AvatarBodyFactory extends LambdaBase implements Function0 {

    public static final AvatarBodyFactory INSTANCE = new AvatarBodyFactory();

    public AvatarBodyFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AvatarBody();
    }
}

/*
 * Gives out a new Followable on each call through one shared INSTANCE that acts as a no-argument
 * Kotlin function.
 */
package app.scene;

import com.meta.spatial.toolkit.Followable;

import kotlin.jvm.functions.Function0;

public final class FollowableFactory extends LambdaBase implements Function0<Object> {
    public static final FollowableFactory INSTANCE = new FollowableFactory();

    public FollowableFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Followable();
    }
}

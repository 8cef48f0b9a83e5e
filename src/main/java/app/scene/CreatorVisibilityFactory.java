/*
 * Singleton factory whose invoke returns a fresh CreatorVisibility set to CREATOR_ONLY_VISIBLE, so
 * each caller gets its own instance rather than a shared one.
 */
package app.scene;

import com.meta.spatial.toolkit.CreatorVisibility;
import com.meta.spatial.toolkit.CreatorVisibilityState;

import kotlin.jvm.functions.Function0;

public final class CreatorVisibilityFactory extends LambdaBase implements Function0 {
    public static final CreatorVisibilityFactory INSTANCE = new CreatorVisibilityFactory();

    public CreatorVisibilityFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        CreatorVisibilityState state = CreatorVisibilityState.CREATOR_ONLY_VISIBLE;
        return new CreatorVisibility(state);
    }
}

/*
 * Supplies, as the shared INSTANCE, a Kotlin Function0 whose invoke returns a new RoundedBox built
 * from the same fixed arguments on every call.
 */
package app.scene;

import com.meta.spatial.toolkit.RoundedBox;

import kotlin.jvm.functions.Function0;

public final class RoundedBoxFactory extends LambdaBase implements Function0 {

    public static final RoundedBoxFactory INSTANCE = new RoundedBoxFactory();

    public RoundedBoxFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new RoundedBox(null, null, null, null, 7);
    }
}

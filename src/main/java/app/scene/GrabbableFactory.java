/*
 * Supplies a Kotlin Function0, shared as INSTANCE, whose invoke returns a new Grabbable from its
 * no-argument constructor each time.
 */
package app.scene;

import com.meta.spatial.toolkit.Grabbable;

import kotlin.jvm.functions.Function0;

public final class GrabbableFactory extends LambdaBase implements Function0 {

    public static final GrabbableFactory INSTANCE = new GrabbableFactory();

    public GrabbableFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Grabbable();
    }
}

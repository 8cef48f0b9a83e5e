/*
 * Singleton factory returning a new default-constructed SupportsLocomotion on every invoke, so no
 * two callers share one.
 */
package app.scene;

import com.meta.spatial.toolkit.SupportsLocomotion;

import kotlin.jvm.functions.Function0;

public final class SupportsLocomotionFactory extends LambdaBase implements Function0 {
    public static final SupportsLocomotionFactory INSTANCE = new SupportsLocomotionFactory();

    public SupportsLocomotionFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SupportsLocomotion();
    }
}

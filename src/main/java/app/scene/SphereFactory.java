/*
 * Supplies, as the shared INSTANCE, a Kotlin Function0 whose invoke returns a new Sphere built
 * from the same fixed arguments each call.
 */
package app.scene;

import com.meta.spatial.toolkit.Sphere;

import kotlin.jvm.functions.Function0;

public final class SphereFactory extends LambdaBase implements Function0 {

    public static final SphereFactory INSTANCE = new SphereFactory();

    public SphereFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Sphere(null, 0.0F, 1);
    }
}

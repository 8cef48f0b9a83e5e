/*
 * Singleton factory returning a new 1.0 by 1.0 Plane on every invoke.
 */
package app.scene;

import com.meta.spatial.toolkit.Plane;

import kotlin.jvm.functions.Function0;

public final class PlaneFactory extends LambdaBase implements Function0 {
    public static final PlaneFactory INSTANCE = new PlaneFactory();

    public PlaneFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Plane(1.0F, 1.0F);
    }
}

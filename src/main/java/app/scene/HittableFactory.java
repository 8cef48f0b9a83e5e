/*
 * Singleton factory returning a new Hittable set to MeshCollision.LineTest each time it is
 * invoked, so callers never share one instance.
 */
package app.scene;

import com.meta.spatial.toolkit.Hittable;
import com.meta.spatial.toolkit.MeshCollision;

import kotlin.jvm.functions.Function0;

public final class HittableFactory extends LambdaBase implements Function0 {
    public static final HittableFactory INSTANCE = new HittableFactory();

    public HittableFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        MeshCollision collision = MeshCollision.LineTest;
        return new Hittable(collision);
    }
}

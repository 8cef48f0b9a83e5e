/*
 * Exposes one stateless Function0 singleton whose invoke builds a new list of SurfaceType.ALL,
 * with object and window moved to the front.
 */
package app.scene;

import java.util.AbstractCollection;

import kotlin.jvm.functions.Function0;

public final class SurfaceListProvider extends LambdaBase implements Function0 {
    public static final SurfaceListProvider instance = new SurfaceListProvider();

    public SurfaceListProvider() {
        super(0);
    }

    // Lists object and window first, followed by every other surface type once.
    @Override
    public final Object invoke() {
        AbstractCollection surfaceTypes = ObjectFactory.newCollection();
        surfaceTypes.add(SurfaceType.SURFACE_OBJECT);
        surfaceTypes.add(SurfaceType.SURFACE_WINDOW);
        // The contains check skips object and window when ALL reaches them, and skips any repeated
        // entry too, so each type appears once.
        for (Object next : SurfaceType.ALL) {
            if (!surfaceTypes.contains(next)) {
                surfaceTypes.add(next);
            }
        }
        return surfaceTypes;
    }
}

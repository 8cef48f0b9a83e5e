/*
 * Shared query-filter function: invoked with a component query builder, it adds a changed-Mesh
 * condition through LambdaBase.asComponentBuilder and returns Unit, as Kotlin function types
 * require.
 */
package app.scene;

import com.meta.spatial.toolkit.Mesh;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The entities whose Mesh changed. */
public final class MeshFilter extends LambdaBase implements Function1 {
    public static final MeshFilter INSTANCE = new MeshFilter();

    public MeshFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        LambdaBase.asComponentBuilder(builder).changed(Mesh.id);
        return Unit.INSTANCE;
    }
}

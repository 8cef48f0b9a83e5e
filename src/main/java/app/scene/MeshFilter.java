package app.scene;

import com.meta.spatial.toolkit.Mesh;

/** The entities whose Mesh changed. */
public final class MeshFilter extends LambdaBase implements OneArgFunction {
    public static final MeshFilter INSTANCE = new MeshFilter();

    public MeshFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        LambdaBase.asComponentBuilder(builder).changed(Mesh.id);
        return UnitValue.INSTANCE;
    }
}

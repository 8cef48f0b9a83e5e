package app.scene;

import com.meta.spatial.toolkit.Microgestures;

/** The entities with Microgestures. */
public final class MicrogestureFilter extends LambdaBase implements OneArgFunction {
    public static final MicrogestureFilter INSTANCE = new MicrogestureFilter();

    public MicrogestureFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        ((QueryBuilder) builder).has(Microgestures.id);
        return UnitValue.INSTANCE;
    }
}

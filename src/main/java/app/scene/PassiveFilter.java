package app.scene;

import com.meta.spatial.toolkit.Scale;

/** The entities whose Scale changed. */
public final class PassiveFilter extends LambdaBase implements OneArgFunction {
    public static final PassiveFilter INSTANCE = new PassiveFilter();

    public PassiveFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        LambdaBase.asComponentBuilder(builder).changed(Scale.id);
        return UnitValue.INSTANCE;
    }
}

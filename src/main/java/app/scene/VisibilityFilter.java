package app.scene;

import com.meta.spatial.toolkit.CreatorVisibility;

/** The entities whose CreatorVisibility changed. */
public final class VisibilityFilter extends LambdaBase implements OneArgFunction {
    public static final VisibilityFilter INSTANCE = new VisibilityFilter();

    public VisibilityFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        LambdaBase.asComponentBuilder(builder).changed(CreatorVisibility.id);
        return UnitValue.INSTANCE;
    }
}

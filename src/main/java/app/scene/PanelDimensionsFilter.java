package app.scene;

import com.meta.spatial.toolkit.PanelDimensions;

/** The entities whose PanelDimensions changed. */
public final class PanelDimensionsFilter extends LambdaBase implements OneArgFunction {
    public static final PanelDimensionsFilter INSTANCE = new PanelDimensionsFilter();

    public PanelDimensionsFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        ((QueryBuilder) builder).changed(PanelDimensions.id);
        return UnitValue.INSTANCE;
    }
}

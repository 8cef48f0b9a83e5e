package app.scene;

import com.meta.spatial.toolkit.Panel;

/** The entities with a Panel. */
public final class PanelQueryFilter extends LambdaBase implements OneArgFunction {
    public static final PanelQueryFilter INSTANCE = new PanelQueryFilter();

    public PanelQueryFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        ((QueryBuilder) builder).has(Panel.id);
        return UnitValue.INSTANCE;
    }
}

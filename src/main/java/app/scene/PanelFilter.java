package app.scene;

import com.meta.spatial.toolkit.Panel;

/** The entities whose Panel changed this frame: new panels and panels given another registration. */
public final class PanelFilter extends LambdaBase implements OneArgFunction {
    public static final PanelFilter INSTANCE = new PanelFilter();

    public PanelFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        ((QueryBuilder) builder).changed(Panel.id);
        return UnitValue.INSTANCE;
    }
}

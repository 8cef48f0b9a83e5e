package app.scene;

import com.meta.spatial.toolkit.Panel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The entities whose Panel changed this frame: new panels and panels given another registration. */
public final class PanelFilter extends LambdaBase implements Function1 {
    public static final PanelFilter INSTANCE = new PanelFilter();

    public PanelFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        ((QueryBuilder) builder).changed(Panel.id);
        return Unit.INSTANCE;
    }
}

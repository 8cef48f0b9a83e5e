/*
 * Singleton factory returning a new Panel that uses MeshCollision.LineTest and the argument 0, one
 * instance per invoke.
 */
package app.scene;

import com.meta.spatial.toolkit.MeshCollision;
import com.meta.spatial.toolkit.Panel;

import kotlin.jvm.functions.Function0;

public final class PanelFactory extends LambdaBase implements Function0 {
    public static final PanelFactory INSTANCE = new PanelFactory();

    public PanelFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        MeshCollision collision = MeshCollision.LineTest;
        return new Panel(collision, 0);
    }
}

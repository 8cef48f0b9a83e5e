/*
 * Supplies a Kotlin Function0, shared as INSTANCE, whose invoke returns a new PanelDimensions from
 * its no-argument constructor on every call.
 */
package app.scene;

import com.meta.spatial.toolkit.PanelDimensions;

import kotlin.jvm.functions.Function0;

public final class PanelDimensionsFactory extends LambdaBase implements Function0 {

    public static final PanelDimensionsFactory INSTANCE = new PanelDimensionsFactory();

    public PanelDimensionsFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new PanelDimensions();
    }
}

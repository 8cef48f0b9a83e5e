/*
 * Builds a new IsdkPanelResize on each call through one shared INSTANCE, for use as a no-argument
 * Kotlin function.
 */
package app.scene;

import com.meta.spatial.isdk.IsdkPanelResize;

import kotlin.jvm.functions.Function0;

public final class IsdkPanelResizeFactory extends LambdaBase implements Function0<Object> {
    public static final IsdkPanelResizeFactory INSTANCE = new IsdkPanelResizeFactory();

    public IsdkPanelResizeFactory() {
        // The value passed matches invoke's zero parameters.
        super(0);
    }

    @Override
    public final Object invoke() {
        return new IsdkPanelResize();
    }
}

/*
 * Creates a new IsdkPanelGrabHandle on each call through one shared INSTANCE that serves as a
 * no-argument Kotlin function.
 */
package app.scene;

import com.meta.spatial.isdk.IsdkPanelGrabHandle;

import kotlin.jvm.functions.Function0;

public final class IsdkPanelGrabHandleFactory extends LambdaBase implements Function0<Object> {
    public static final IsdkPanelGrabHandleFactory INSTANCE = new IsdkPanelGrabHandleFactory();

    public IsdkPanelGrabHandleFactory() {
        // The value passed equals the zero parameters invoke takes.
        super(0);
    }

    @Override
    public final Object invoke() {
        return new IsdkPanelGrabHandle();
    }
}

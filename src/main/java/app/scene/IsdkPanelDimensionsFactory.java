/*
 * Supplies, through the static field instance, a Kotlin Function0 whose invoke returns a new
 * IsdkPanelDimensions from its no-argument constructor on every call.
 */
package app.scene;

import com.meta.spatial.isdk.IsdkPanelDimensions;

import kotlin.jvm.functions.Function0;

public final class IsdkPanelDimensionsFactory extends LambdaBase implements Function0 {

    public static final IsdkPanelDimensionsFactory instance = new IsdkPanelDimensionsFactory();
    
    public IsdkPanelDimensionsFactory() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        return new IsdkPanelDimensions();
    }
}

/*
 * Supplies, through the static field instance, a Kotlin Function0 whose invoke returns a new
 * IsdkGrabbable from its no-argument constructor.
 */
package app.scene;

import com.meta.spatial.isdk.IsdkGrabbable;

import kotlin.jvm.functions.Function0;

public final class IsdkGrabbableFactory extends LambdaBase implements Function0 {

    public static final IsdkGrabbableFactory instance = new IsdkGrabbableFactory();

    public IsdkGrabbableFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new IsdkGrabbable();
    }
}

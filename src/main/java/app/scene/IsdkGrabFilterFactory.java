/*
 * Singleton factory returning a new IsdkGrabFilter built with the flags true, true, true, false, a
 * separate instance per invoke.
 */
package app.scene;

import com.meta.spatial.isdk.IsdkGrabFilter;

import kotlin.jvm.functions.Function0;

public final class IsdkGrabFilterFactory extends LambdaBase implements Function0 {
    public static final IsdkGrabFilterFactory INSTANCE = new IsdkGrabFilterFactory();

    public IsdkGrabFilterFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new IsdkGrabFilter(true, true, true, false);
    }
}

package app.scene;

import com.meta.spatial.isdk.IsdkGrabConstraints;

import kotlin.jvm.functions.Function0;

/**
 * Default IsdkGrabConstraints factory: like HeadLockedFactory, a new instance with every default
 * on each call.
 */
public final class IsdkGrabConstraintsFactory extends LambdaBase implements Function0 {
    public static final IsdkGrabConstraintsFactory INSTANCE = new IsdkGrabConstraintsFactory();

    public IsdkGrabConstraintsFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new IsdkGrabConstraints();
    }
}

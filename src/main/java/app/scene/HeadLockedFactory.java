package app.scene;

import com.lorletix.guardiansetup.HeadLocked;

import kotlin.jvm.functions.Function0;

/**
 * Default HeadLocked factory: builds a fresh instance with every default on each call.
 */
public final class HeadLockedFactory extends LambdaBase implements Function0 {
    public static final HeadLockedFactory INSTANCE = new HeadLockedFactory();

    public HeadLockedFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new HeadLocked();
    }
}

package app.scene;

import com.meta.spatial.toolkit.Visible;

import kotlin.jvm.functions.Function0;

/**
 * Singleton factory returning a new Visible built with true on every invoke, one instance per
 * caller.
 */
public final class VisibleFactory extends LambdaBase implements Function0 {
    public static final VisibleFactory INSTANCE = new VisibleFactory();

    public VisibleFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Visible(true);
    }
}

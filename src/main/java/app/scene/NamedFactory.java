/*
 * Singleton factory returning a new Named holding the text "n/a" on every invoke.
 */
package app.scene;

import com.meta.spatial.toolkit.Named;

import kotlin.jvm.functions.Function0;

public final class NamedFactory extends LambdaBase implements Function0 {
    public static final NamedFactory INSTANCE = new NamedFactory();

    public NamedFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Named("n/a");
    }
}

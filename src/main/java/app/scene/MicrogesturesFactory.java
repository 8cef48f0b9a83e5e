/*
 * Singleton factory returning a new Microgestures constructed with two zero arguments on each
 * invoke.
 */
package app.scene;

import com.meta.spatial.toolkit.Microgestures;

import kotlin.jvm.functions.Function0;

public final class MicrogesturesFactory extends LambdaBase implements Function0 {
    public static final MicrogesturesFactory INSTANCE = new MicrogesturesFactory();

    public MicrogesturesFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Microgestures(0, 0);
    }
}

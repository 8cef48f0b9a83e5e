/*
 * Supplies, as the shared INSTANCE, a Kotlin Function0 whose invoke returns a new Quad built from
 * the same fixed arguments each call.
 */
package app.scene;

import com.meta.spatial.toolkit.Quad;

import kotlin.jvm.functions.Function0;

public final class QuadFactory extends LambdaBase implements Function0 {

    public static final QuadFactory INSTANCE = new QuadFactory();

    public QuadFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Quad(null, null, 3, null);
    }
}

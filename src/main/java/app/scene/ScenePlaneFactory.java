/*
 * Supplies a Kotlin Function0, shared as INSTANCE, whose invoke returns a new ScenePlane from its
 * no-argument constructor on every call.
 */
package app.scene;

import com.meta.spatial.toolkit.ScenePlane;

import kotlin.jvm.functions.Function0;

public final class ScenePlaneFactory extends LambdaBase implements Function0 {

    public static final ScenePlaneFactory INSTANCE = new ScenePlaneFactory();

    public ScenePlaneFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ScenePlane();
    }
}

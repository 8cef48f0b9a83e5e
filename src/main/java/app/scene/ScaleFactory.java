/*
 * Supplies a Kotlin Function0, shared as INSTANCE, whose invoke returns a new Scale holding the
 * vector (1, 1, 1).
 */
package app.scene;

import com.meta.spatial.core.Vector3;
import com.meta.spatial.toolkit.Scale;

import kotlin.jvm.functions.Function0;

public final class ScaleFactory extends LambdaBase implements Function0 {

    public static final ScaleFactory INSTANCE = new ScaleFactory();

    public ScaleFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int id = Scale.id;
        // A new Vector3 is made on each call rather than reused across calls.
        Vector3 scale = new Vector3(1.0F, 1.0F, 1.0F);
        return new Scale(scale);
    }
}

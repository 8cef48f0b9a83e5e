/*
 * Supplies, as the shared INSTANCE, a Kotlin Function0 whose invoke returns a new Dome built from
 * the same fixed arguments on each call.
 */
package app.scene;

import com.meta.spatial.toolkit.Dome;

import kotlin.jvm.functions.Function0;

public final class DomeFactory extends LambdaBase implements Function0 {
    
    public static final DomeFactory INSTANCE = new DomeFactory();
    
    public DomeFactory()
    {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        return new Dome(null, 0.0F, 1);
    }
}

/*
 * Singleton factory returning a new default-constructed Materialized each time invoke runs, one
 * instance per caller.
 */
package app.scene;

import com.lorletix.guardiansetup.render.Materialized;

import kotlin.jvm.functions.Function0;

public final class MaterializedFactory extends LambdaBase implements Function0 {
    public static final MaterializedFactory INSTANCE = new MaterializedFactory();

    public MaterializedFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Materialized();
    }
}

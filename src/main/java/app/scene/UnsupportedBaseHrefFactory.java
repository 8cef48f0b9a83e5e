/*
 * Default for SpatialDefaults.getBaseHref. Its invoke never returns; it throws the exception built
 * by Preconditions.unsupportedOperation.
 */
package app.scene;

import kotlin.jvm.functions.Function0;

public final class UnsupportedBaseHrefFactory extends LambdaBase implements Function0 {
    public static final UnsupportedBaseHrefFactory INSTANCE = new UnsupportedBaseHrefFactory();

    public UnsupportedBaseHrefFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        throw Preconditions.unsupportedOperation("An operation is not implemented.");
    }
}

/*
 * Behaves like ObjectSink: its shared INSTANCE hands each argument to LambdaBase.consume and
 * returns Unit.
 */
package app.scene;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ObjectSinkAlt extends LambdaBase implements Function1 {
    public static final ObjectSinkAlt INSTANCE = new ObjectSinkAlt();

    public ObjectSinkAlt() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        LambdaBase.consume(obj);
        return Unit.INSTANCE;
    }
}

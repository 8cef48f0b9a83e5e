/*
 * Acts as a one-argument Kotlin function whose shared INSTANCE passes each argument to
 * LambdaBase.consume and then returns Unit.
 */
package app.scene;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ObjectSink extends LambdaBase implements Function1 {
    public static final ObjectSink INSTANCE = new ObjectSink();

    public ObjectSink() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        LambdaBase.consume(obj);
        return Unit.INSTANCE;
    }
}

package app.scene;

/**
 * Behaves the same as ObjectSink: consume, then Unit.
 */
public final class ObjectSinkAlt extends LambdaBase implements Callback1 {
    public static final ObjectSinkAlt INSTANCE = new ObjectSinkAlt();

    public ObjectSinkAlt() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        LambdaBase.consume(obj);
        return UnitValue.INSTANCE;
    }
}

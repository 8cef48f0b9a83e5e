package app.scene;

/** A mesh creator that takes only the entity, called as one that also takes the URI. */
public final class CallbackMeshCreator extends LambdaBase implements Callback2 {
    public final Callback1 creator;

    public CallbackMeshCreator(Callback1 creator) {
        super(2);
        this.creator = creator;
    }

    @Override
    public final Object invoke(Object entity, Object uri) {
        return this.creator.invoke(entity);
    }
}

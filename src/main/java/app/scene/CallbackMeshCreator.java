package app.scene;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** A mesh creator that takes only the entity, called as one that also takes the URI. */
public final class CallbackMeshCreator extends LambdaBase implements Function2 {
    public final Function1 creator;

    public CallbackMeshCreator(Function1 creator) {
        super(2);
        this.creator = creator;
    }

    @Override
    public final Object invoke(Object entity, Object uri) {
        return this.creator.invoke(entity);
    }
}

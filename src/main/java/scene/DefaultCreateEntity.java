package scene;


import com.meta.spatial.core.Entity$Companion;
import kotlin.jvm.functions.Function1;

/** Makes the entity of a glXF node: a new entity, whatever the node's extras say. */
public final class DefaultCreateEntity implements Function1 {
    public static final DefaultCreateEntity INSTANCE = new DefaultCreateEntity();

    private DefaultCreateEntity() {
    }

    @Override
    public Object invoke(Object extras) {
        return Entity$Companion.create();
    }
}

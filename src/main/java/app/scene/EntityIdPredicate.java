package app.scene;

import com.meta.spatial.core.Entity;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/** True for an active (hit entity id, pointer source id) pair that involves the entity. */
public final class EntityIdPredicate extends LambdaBase implements Function1 {
    public final Entity entity;

    public EntityIdPredicate(Entity entity) {
        super(1);
        this.entity = entity;
    }

    @Override
    public Object invoke(Object value) {
        Pair pair = (Pair) value;
        Long id = entity.id;
        return id.equals(pair.getFirst()) || id.equals(pair.getSecond());
    }
}

/*
 * Supplies a Kotlin Function0, shared as INSTANCE, whose invoke returns a new TransformParent
 * around a newly created empty entity. No entity is reused between calls, so two results never
 * wrap the same one.
 */
package app.scene;

import com.meta.spatial.core.Entity;
import com.meta.spatial.toolkit.TransformParent;

import kotlin.jvm.functions.Function0;

public final class TransformParentFactory extends LambdaBase implements Function0 {

    public static final TransformParentFactory INSTANCE = new TransformParentFactory();

    public TransformParentFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int entityId = TransformParent.entityId;
        // Entity.Companion.createEmpty() supplies the entity that a new TransformParent wraps on
        // every call.
        Entity entity = com.meta.spatial.core.Entity.Companion.createEmpty();
        return new TransformParent(entity);
    }
}

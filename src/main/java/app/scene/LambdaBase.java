package app.scene;

/**
 * The base of the project's function objects, of the given arity. It has no type argument, so a
 * subclass may implement Function0..N raw or parameterized (Kotlin's Lambda&lt;R&gt; would make the raw
 * ones clash with it).
 */
public abstract class LambdaBase {
    private final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return this.arity;
    }

    /** Takes a lambda's argument and does nothing with it. */
    public static void consume(Object value) {
    }

    public static LazyValue animationNameToTrackLazy(com.meta.spatial.runtime.SceneMesh mesh) {
        return LazyFactory.create(new AnimationTrackMapper(mesh));
    }

    public static LazyValue combinedBoundsLazy(com.meta.spatial.runtime.SceneMesh mesh) {
        return LazyFactory.create(new CombinedBoundsGetter(mesh));
    }

    /** Starts a missing-component message: the component's name; gives back the entity's id. */
    public static long appendEntityStart(com.meta.spatial.core.Entity entity, Class component, StringBuilder message) {
        message.append(component.getSimpleName()).append("] is required for ");
        return entity.id;
    }

    /** Ends a missing-component message with the entity it is missing on. */
    public static void appendEntityEnd(Class component, com.meta.spatial.core.Entity entity, StringBuilder message, long entityId) {
        message.append(", but entity ").append(entityId).append(" has none");
    }

    /** The component read for an entity, which must have it. */
    public static EcsComponent checkPresent(EcsComponent component, com.meta.spatial.core.Entity entity) {
        if (component == null) {
            throw new IllegalStateException("Required component missing on entity " + entity.id);
        }
        return component;
    }
}

package app.scene;

/**
 * The base of the project's function objects, of the given arity. It has no type argument, so a
 * subclass may implement Function0..N raw or parameterized (Kotlin's Lambda&lt;R&gt; would make the raw
 * ones clash with it).
 */
public abstract class LambdaBase {
    public LambdaBase(int arity) {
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

    /** The query builder a where-lambda is handed. */
    public static QueryBuilder asComponentBuilder(Object builder) {
        return (QueryBuilder) builder;
    }

    /** Records a shader parameter on the entity's Materialized component and writes it back. */
    public static void putAttribute(com.lorletix.guardiansetup.render.Materialized materialized, String name, com.meta.spatial.core.Vector4 value) {
        materialized.putAttribute(name, value);
        materialized.updateEntityData(new com.meta.spatial.core.Entity(materialized.entID));
    }

    public static void setMaterializedAttribute(com.lorletix.guardiansetup.render.Materialized materialized, String name, com.meta.spatial.core.Vector4 value) {
        putAttribute(materialized, name, value);
    }

    /** Whether a material attribute of this value class is a texture. */
    public static boolean isTextureClass(ClassKey key) {
        return key.javaClass == com.meta.spatial.runtime.SceneTexture.class;
    }

    public static boolean isTextureKey(ClassKey key) {
        return isTextureClass(key);
    }

    /** Gives a custom material its texture, textureA, with the default options. */
    public static void applyTexture(com.meta.spatial.runtime.SceneMaterial material, com.meta.spatial.runtime.SceneTexture texture) {
        material.setAttribute("textureA", texture, MaterialOptions.createDefault());
    }

    /** Sets a custom material's options, its texture textureA left unbound. */
    public static void applyOptions(com.meta.spatial.runtime.SceneMaterial material, MaterialOptions options) {
        material.setAttribute("textureA", null, options);
    }

    /** The value itself. */
    public static Object mapValue(Object value) {
        return value;
    }
}

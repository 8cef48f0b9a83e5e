/*
 * Builds a custom "boundary" SceneMaterial for the entity passed as the second argument. It
 * declares three Vector4 uniforms and one Texture2D slot with a two-UV layout, then fills the
 * three Vector4 uniforms one after another. Each value is written to the entity's Materialized
 * component and to the new material, but only when that component exists. An entity without one
 * gets a material whose uniforms stay unset. The texture slot is declared but not filled here, and
 * every call returns a new material with default options applied.
 */
package app.scene;

import com.meta.spatial.core.Entity;
import com.meta.spatial.core.Vector4;
import com.meta.spatial.runtime.SceneMaterial;
import com.meta.spatial.runtime.SceneTexture;
import com.lorletix.guardiansetup.render.Materialized;
import kotlin.jvm.functions.Function2;

public final class BoundaryMaterialFactory extends LambdaBase implements Function2 {
    public static final BoundaryMaterialFactory FACTORY = new BoundaryMaterialFactory();

    public BoundaryMaterialFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object entityArg) {
        Entity entity = (Entity) entityArg;

        // Declares four named attributes; each setAttribute call below addresses its attribute by
        // one of these same strings.
        SceneMaterial material =
                SceneMaterial.Companion.custom(
                        "boundary",
                        new AttributeSpec[]{
                                new AttributeSpec(MaterialAttributeType.Vector4, "uniform_color_1"),
                                new AttributeSpec(MaterialAttributeType.Vector4, "uniform_color_2"),
                                new AttributeSpec(MaterialAttributeType.Vector4, "boundary_fade"),
                                new AttributeSpec(MaterialAttributeType.Texture2D, "textureA")
                        },
                        ShaderLayout.TWO_UV);

        // Red then cyan
        Vector4 uniformColor1 = new Vector4(1.0F, 0.0F, 0.0F, 1.0F);
        // The component manager is fetched again for each uniform, and a null result aborts the
        // whole build with the exception from ObjectFactory.illegalState, so no material is
        // returned.
        ComponentManager manager1 = ObjectFactory.currentComponentManager();
        if (manager1 == null) {
            throw ObjectFactory.illegalState("Required value was null.");
        }
        Materialized handle1 =
                (Materialized)
                        ComponentManager.getComponent(
                                manager1, entity, Materialized.class);
        // A null Materialized means the entity lacks that component; this uniform is then skipped
        // on both the component and the material, without failing.
        if (handle1 != null) {
            LambdaBase.setMaterializedAttribute(handle1, "uniform_color_1", uniformColor1);

            // Vector4 values are set directly; texture-typed attributes are cleared
            ClassKey key1 = ObjectFactory.classKeyOf(Vector4.class);
            if (Preconditions.isSameClass(Vector4.class, key1)) {
                material.setAttribute("uniform_color_1", uniformColor1);
            } else if (LambdaBase.isTextureKey(key1)) {
                material.setAttribute("uniform_color_1", (SceneTexture) null);
            } else {
                // Reached only when the key is neither Vector4 nor a texture key; by then the
                // Materialized component already holds the new value.
                throw new RuntimeException();
            }
        }
        // Second uniform, same sequence as the first: fresh manager check, Materialized lookup,
        // then component and material written together.
        Vector4 uniformColor2 = new Vector4(0.0F, 1.0F, 1.0F, 1.0F);
        ComponentManager manager2 = ObjectFactory.currentComponentManager();
        if (manager2 == null) {
            throw ObjectFactory.illegalState("Required value was null.");
        }
        Materialized handle2 =
                (Materialized)
                        ComponentManager.getComponent(
                                manager2, entity, Materialized.class);
        if (handle2 != null) {
            LambdaBase.setMaterializedAttribute(handle2, "uniform_color_2", uniformColor2);

            ClassKey key2 = ObjectFactory.classKeyOf(Vector4.class);
            if (Preconditions.isSameClass(Vector4.class, key2)) {
                material.setAttribute("uniform_color_2", uniformColor2);
            } else if (LambdaBase.isTextureKey(key2)) {
                material.setAttribute("uniform_color_2", (SceneTexture) null);
            } else {
                throw new RuntimeException();
            }
        }

        // Third uniform: only x carries a value, 0.35, and y, z and w are zero; it goes through
        // the same guarded sequence as the two colours.
        Vector4 fadeParams = new Vector4(0.35F, 0.0F, 0.0F, 0.0F);
        ComponentManager manager3 = ObjectFactory.currentComponentManager();
        if (manager3 == null) {
            throw ObjectFactory.illegalState("Required value was null.");
        }
        Materialized handle3 =
                (Materialized)
                        ComponentManager.getComponent(
                                manager3, entity, Materialized.class);
        if (handle3 != null) {
            LambdaBase.setMaterializedAttribute(handle3, "boundary_fade", fadeParams);

            ClassKey key3 = ObjectFactory.classKeyOf(Vector4.class);
            if (Preconditions.isSameClass(Vector4.class, key3)) {
                material.setAttribute("boundary_fade", fadeParams);
            } else if (LambdaBase.isTextureKey(key3)) {
                material.setAttribute("boundary_fade", (SceneTexture) null);
            } else {
                throw new RuntimeException();
            }
        }

        // Options are applied after all uniforms, and the material is returned whether or not any
        // uniform was written.
        MaterialOptions options = MaterialOptions.createDefault();
        LambdaBase.applyOptions(material, options);
        return material;
    }
}

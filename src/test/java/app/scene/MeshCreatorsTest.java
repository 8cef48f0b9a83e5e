/*
 * Checks that each shape's mesh creator, looked up by its mesh URI, reads the shape component and
 * the Material from an entity and builds a SceneMesh whose SpatialEngineStandIn records have the
 * expected kind, parameters, alpha mode and albedo texture. SpatialDefaults is first pointed at a
 * fresh DataModel and ComponentManager, and every component type is registered there, because
 * entity creation and the creators read components through them. Each shape then runs with a
 * translucent colour material. Last, a sphere runs with a masked material that names a drawable
 * resource.
 */
package app.scene;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.meta.spatial.core.Color4;
import com.meta.spatial.core.DataModel;
import com.meta.spatial.core.Entity;
import com.meta.spatial.core.Entity$Companion;
import com.meta.spatial.core.Vector2;
import com.meta.spatial.core.Vector3;
import com.meta.spatial.runtime.SceneMesh;
import com.meta.spatial.runtime.SpatialEngineStandIn;
import com.meta.spatial.toolkit.Box;
import com.meta.spatial.toolkit.Dome;
import com.meta.spatial.toolkit.Material;
import com.meta.spatial.toolkit.Plane;
import com.meta.spatial.toolkit.Quad;
import com.meta.spatial.toolkit.RoundedBox;
import com.meta.spatial.toolkit.Sphere;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import kotlin.jvm.functions.Function1;

@RunWith(RobolectricTestRunner.class)
public class MeshCreatorsTest {

    @Test
    public void eachShapeIsBuiltByItsCreatorWithTheMaterialsColourTextureAndAlpha() {
        DataModel dataModel = DataModel.Companion.create();
        ComponentManager components = new ComponentManager();
        // Both getters are replaced before any entity is created, so that component reads go to
        // this data model and manager.
        SpatialDefaults.getDataModel = () -> dataModel;
        SpatialDefaults.getComponentManager = () -> components;
        // Each row pairs a companion descriptor with its class: the class name becomes the
        // registered name and a ClassKey of the class the lookup key. Material is listed too,
        // since the creators read it next to the shape.
        Object[][] registrations = {{Box.Companion, Box.class}, {Sphere.Companion, Sphere.class}, {Plane.Companion, Plane.class},
                {Quad.Companion, Quad.class}, {RoundedBox.Companion, RoundedBox.class}, {Dome.Companion, Dome.class},
                {Material.Companion, Material.class}};
        for (Object[] r : registrations) {
            components.registerComponent((ComponentDescriptor) r[0], SendRate.DEFAULT, ((Class) r[1]).getName(), new ClassKey((Class) r[1]));
        }
        // The creators by URI, as the features hand them to the mesh manager.
        Context ctx = RuntimeEnvironment.getApplication();
        Map<String, Function1> creators = new HashMap<>();
        creators.put("mesh://box", new BoxMeshCreator(ctx));
        creators.put("mesh://sphere", new SphereMeshCreator(ctx));
        creators.put("mesh://plane", new PlaneMeshCreator(ctx));
        creators.put("mesh://quad", new QuadMeshCreator(ctx));
        creators.put("mesh://roundedbox", new RoundedBoxMeshCreator(ctx));
        creators.put("mesh://dome", new DomeMeshCreator(ctx));

        Dome dome = new Dome();
        dome.setRadius(5.0f);
        // Each row holds the URI, the shape component, the expected engine mesh kind and the
        // expected float parameters. A Plane becomes a "box": Plane(2, 4) spans x -1..1 and z
        // -2..2, with y -0.1..0 below the surface. A Quad gains z = 0 on both corners. A
        // RoundedBox lists min, then max, then the corner vector.
        Object[][] shapes = {
            {Box.URI, new Box(new Vector3(-1, 0, -1), new Vector3(1, 2, 1)), "box", new float[]{-1, 0, -1, 1, 2, 1}},
            {Sphere.Companion.getURI(), new Sphere(0.3f), "sphere", new float[]{0.3f}},
            {Plane.URI, new Plane(2.0f, 4.0f), "box", new float[]{-1, -0.1f, -2, 1, 0, 2}},
            {Quad.URI, new Quad(new Vector2(-1, -2), new Vector2(1, 2)), "quad", new float[]{-1, -2, 0, 1, 2, 0}},
            {RoundedBox.Companion.getURI(), new RoundedBox(new Vector3(0), new Vector3(2), new Vector3(0.2f)), "roundedbox",
                new float[]{0, 0, 0, 2, 2, 2, 0.2f, 0.2f, 0.2f}},
            {Dome.Companion.getURI(), dome, "dome", new float[]{5}},
        };
        for (Object[] shape : shapes) {
            Material material = new Material();
            material.setBaseColor(new Color4(0xFF3366CC));
            material.setAlphaMode(AlphaMode.TRANSLUCENT.ordinal());
            Entity entity = Entity$Companion.createWithComponents(Arrays.asList((EcsComponent) shape[1], material));

            SceneMesh mesh = (SceneMesh) creators.get(((Uri) shape[0]).toString()).invoke(entity);

            SpatialEngineStandIn.MeshRecord built = SpatialEngineStandIn.mesh(mesh.handle);
            assertEquals(shape[2], built.kind);
            // The 1e-6 tolerance absorbs float rounding in derived values such as the plane's
            // -0.1.
            assertArrayEquals((float[]) shape[3], built.params, 1e-6f);
            SpatialEngineStandIn.MaterialRecord look = SpatialEngineStandIn.material(built.materials[0]);
            assertEquals(AlphaMode.TRANSLUCENT.mode, look.alphaMode);
            assertEquals(Integer.valueOf(0xFF3366CC), SpatialEngineStandIn.texture(look.albedoTexture).argb);
        }

        // A material with a texture resource gets that image, full size with its mips, not a colour.
        Material textured = new Material();
        textured.setBaseTextureAndroidResourceId(android.R.drawable.star_big_on);
        textured.setAlphaMode(AlphaMode.MASKED.ordinal());
        Entity entity = Entity$Companion.createWithComponents(Arrays.asList(new Sphere(1.0f), textured));
        SceneMesh mesh = (SceneMesh) creators.get("mesh://sphere").invoke(entity);
        SpatialEngineStandIn.MaterialRecord look = SpatialEngineStandIn.material(SpatialEngineStandIn.mesh(mesh.handle).materials[0]);
        assertEquals(AlphaMode.MASKED.mode, look.alphaMode);
        SpatialEngineStandIn.TextureRecord texture = SpatialEngineStandIn.texture(look.albedoTexture);
        // A null argb marks a texture loaded from an image rather than made from a colour.
        assertNull(texture.argb);
        // A width above 1 rules out a one-pixel colour texture, more than one mip level shows the
        // mip chain was built, and one upload means every level went up together.
        assertTrue(texture.width > 1 && texture.mipLevels > 1 && texture.uploads == 1);
    }
}

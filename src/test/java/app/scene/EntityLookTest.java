/*
 * Drives MainActivity's frame loop under Robolectric and checks what entities built from
 * components turn into, through the object, mesh, material and sound records that
 * SpatialEngineStandIn keeps. Each test creates entities and runs frames through the frames helper
 * until every entity has a scene object. It then follows the object's mesh handle to the mesh
 * record and the mesh's material handle to the material record. The activity is built in
 * startActivity and torn down in finish around every test.
 */
package app.scene;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.lorletix.guardiansetup.MainActivity;
import com.lorletix.guardiansetup.render.Materialized;
import com.meta.spatial.core.Entity;
import com.meta.spatial.core.Entity$Companion;
import com.meta.spatial.core.Pose;
import com.meta.spatial.core.Quaternion;
import com.meta.spatial.core.Vector3;
import com.meta.spatial.runtime.HitInfo;
import com.meta.spatial.runtime.Scene;
import com.meta.spatial.runtime.SceneMaterial;
import com.meta.spatial.runtime.SpatialEngineStandIn;
import com.meta.spatial.toolkit.Audio;
import com.meta.spatial.toolkit.Box;
import com.meta.spatial.toolkit.Material;
import com.meta.spatial.toolkit.Mesh;
import com.meta.spatial.toolkit.MeshCollision;
import com.meta.spatial.toolkit.MeshMaterialOverrides;
import com.meta.spatial.toolkit.Scale;
import com.meta.spatial.toolkit.Transform;
import com.meta.spatial.toolkit.TransformParent;
import com.meta.spatial.toolkit.Visible;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The look and sound of entities, from the running activity's frame loop. */
@RunWith(RobolectricTestRunner.class)
public class EntityLookTest {

    /**
     * Built and set up in startActivity; finish takes it through pause, stop and destroy.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void startActivity() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** One VR activity per process. */
    @After
    public void finish() {
        // finish() is called before the lifecycle is driven down, so the activity is already
        // finishing when it is destroyed.
        controller.get().finish();
        controller.pause().stop().destroy();
    }

    private static Entity entity(EcsComponent... components) {
        // The tests rely on entities created here being picked up by the activity's systems on
        // later frames, with no further registration.
        return Entity$Companion.createWithComponents(Arrays.asList(components));
    }

    private static Mesh mesh(String uri) {
        // Only the URI varies; LineTest collision, the empty string and the zero are the same for
        // every mesh in these tests.
        return new Mesh(Uri.parse(uri), MeshCollision.LineTest, "", 0);
    }

    /** Runs frames, letting background loads finish, until each entity has a scene object. */
    private static List<SpatialEngineStandIn.ObjectRecord> frames(int count, Entity... entities) throws InterruptedException {
        // Rebuilt on each pass in the order of the entities argument, so callers can index the
        // result by entity position.
        List<SpatialEngineStandIn.ObjectRecord> objects = new ArrayList<>();
        // Runs at least count passes, then keeps going while some entity lacks an object, up to
        // 500 passes; e.g. frames(3, a, b) with both found on the fifth pass stops after that
        // fifth pass.
        for (int i = 0; i < count || (objects.size() < entities.length && i < 500); i++) {
            // Each pass advances the main looper's clock by 20 ms, running any frame work posted
            // in that span.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The real sleep gives background threads, such as the file mesh loader, time to post
            // results that the next idle runs.
            Thread.sleep(2);
            objects.clear();
            for (Entity e : entities) {
                for (long handle : SpatialEngineStandIn.objectHandles()) {
                    // An entity with several objects adds each of them, which changes the count
                    // checked below.
                    if (SpatialEngineStandIn.object(handle).entityId == e.id) {
                        objects.add(SpatialEngineStandIn.object(handle));
                    }
                }
            }
        }
        // Fails when the collected count differs from the number of entities, e.g. when the
        // 500-pass cap ran out first.
        assertEquals(entities.length, objects.size());
        return objects;
    }

    @Test
    public void meshUrisGetTheirCreatorsMeshTheRenderModelAndTheFileLoadedOffTheMainThread() throws Exception {
        Entity box = entity(mesh("mesh://box"), new Box(new Vector3(-1, 0, -1), new Vector3(1, 2, 1)), new Material());
        Entity model = entity(mesh("gfx:/models/controller"));
        Entity file = entity(mesh("file:///data/meshes/chair.glb"));

        List<SpatialEngineStandIn.ObjectRecord> objects = frames(3, box, model, file);

        SpatialEngineStandIn.MeshRecord boxMesh = SpatialEngineStandIn.mesh(objects.get(0).meshHandle);
        assertEquals("box", boxMesh.kind);
        // Box params are min then max, flattened: (-1, 0, -1) followed by (1, 2, 1).
        assertArrayEquals(new float[]{-1, 0, -1, 1, 2, 1}, boxMesh.params, 0.0f);
        SpatialEngineStandIn.MeshRecord modelMesh = SpatialEngineStandIn.mesh(objects.get(1).meshHandle);
        assertEquals("rendermodel", modelMesh.kind);
        assertEquals("/models/controller", modelMesh.path);
        SpatialEngineStandIn.MeshRecord fileMesh = SpatialEngineStandIn.mesh(objects.get(2).meshHandle);
        assertEquals("glb", fileMesh.kind);
        assertEquals("/data/meshes/chair.glb", fileMesh.path);
        // The record keeps the name of the thread that loaded the file; it must differ from the
        // main looper's thread.
        assertNotEquals(Looper.getMainLooper().getThread().getName(), fileMesh.thread);
    }

    @Test
    public void eachMaterialKeyGivesItsMaterialWithItsColourParameters() throws Exception {
        // Each row holds the Materialized key, the expected shader suffix, and the attribute
        // holding a colour, or null where no colour is checked.
        String[][] expected = {
            {"guardian_boundary", "boundary", "uniform_color_1"},
            {"floor_crosshairs", "floor_crosshairs", "uniform_color_2"},
            {"autostationary_ring", "autostationary_ring", "system_parameters"},
            {"floor_pointer", SceneMaterial.UNLIT_SHADER, null},
            {"guardian_floor_painting", SceneMaterial.UNLIT_SHADER, null},
            {"default", "", null},
        };
        // Colour rows line up with the first three expected rows; rows with a null attribute never
        // index this array.
        float[][] values = {{1, 0, 0, 1}, {0.933333f, 0.070588f, 0.901961f, 1}, {1, 1, 1, 1}};
        for (int k = 0; k < expected.length; k++) {
            // A fresh entity per key, each getting its own frames and scene object.
            Entity e = entity(mesh("mesh://default"), new Materialized(expected[k][0]));

            SpatialEngineStandIn.ObjectRecord object = frames(2, e).get(0);

            long materialHandle = SpatialEngineStandIn.mesh(object.meshHandle).materials[0];
            SpatialEngineStandIn.MaterialRecord material = SpatialEngineStandIn.material(materialHandle);
            // endsWith accepts a shader name carrying a path before the expected suffix.
            assertTrue(expected[k][0], material.shader.endsWith(expected[k][1]));
            if (expected[k][2] != null) {
                assertArrayEquals(values[k], (float[]) material.attributes.get(expected[k][2]), 1e-6f);
                // The material handle and colour attribute must also be written back into the
                // entity's own Materialized component.
                Materialized written = (Materialized) ComponentManager.getComponent(ObjectFactory.getComponentManager(), e, Materialized.class);
                assertEquals(materialHandle, written.handle.value);
                assertNotNull(written.attributes.map.get(expected[k][2]));
            }
        }
    }

    @Test
    public void visibilityScaleAndColourOverrideReachTheSceneObject() throws Exception {
        MeshMaterialOverrides overrides = new MeshMaterialOverrides();
        // Slot 0 gets colour 0xFF00FF00 and material index 0, and the override size is set to 1.
        overrides.colors$delegate.mapDelegate.setAttribute(0, 0xFF00FF00);
        overrides.materials$delegate.mapDelegate.setAttribute(0, 0);
        overrides.size$delegate.set(1);
        Entity e = entity(mesh("mesh://box"), new Box(new Vector3(-1), new Vector3(1)), new Material(),
                new Visible(false), new Scale(new Vector3(2, 3, 4)), overrides);

        SpatialEngineStandIn.ObjectRecord object = frames(2, e).get(0);

        assertFalse(object.visible);
        assertEquals(new Vector3(2, 3, 4), object.scale);
        long material = SpatialEngineStandIn.mesh(object.meshHandle).materials[0];
        // The override colour shows up as the albedo of the mesh's first material.
        assertEquals(Integer.valueOf(0xFF00FF00), SpatialEngineStandIn.material(material).albedoColor);

        e.setComponent(new Visible(true));
        frames(2, e);
        // The earlier object reference sees visibility come back, so the record is updated in
        // place rather than replaced.
        assertTrue(object.visible);
    }

    @Test
    public void transformsPlaceTheSceneObjectsWhereHitTestsFindThem() throws Exception {
        Entity box = entity(mesh("mesh://box"), new Box(new Vector3(-0.5f), new Vector3(0.5f)), new Material(),
                new Transform(new Pose(new Vector3(0.0f, 1.3f, -3.0f), new Quaternion())));
        Entity child = entity(mesh("mesh://box"), new Box(new Vector3(-0.5f), new Vector3(0.5f)), new Material(),
                new Transform(new Pose(new Vector3(0.0f, 0.0f, -2.0f), new Quaternion())), new TransformParent(box), new Scale(new Vector3(2.0f)));

        frames(2, box, child);

        Scene scene = controller.get().scene;
        // The parent box is centred at z -3 with half-size 0.5, so its near face at z -2.5 lies
        // 2.5 m along this ray from z 0.
        HitInfo ahead = scene.lineSegmentIntersect(new Vector3(0.0f, 1.3f, 0.0f), new Vector3(0.0f, 1.3f, -10.0f));
        assertEquals(box.id, ahead.entity.id);
        assertEquals(2.5f, ahead.distance, 1e-4f);
        // The child stands 2 m behind its parent, twice as large: from behind, it is hit first.
        HitInfo behind = scene.lineSegmentIntersect(new Vector3(0.0f, 1.3f, -10.0f), new Vector3(0.0f, 1.3f, 0.0f));
        assertEquals(child.id, behind.entity.id);
        // The child's centre is at -3 + -2 = -5 and its scaled half-size is 1, so its face at z -6
        // is 4 m from the ray start at -10.
        assertEquals(4.0f, behind.distance, 1e-4f);
        assertEquals(-6.0f, behind.point.z, 1e-4f);
    }

    @Test
    public void anEntitysAudioPlaysOnce() throws Exception {
        // Sound on an entity with only a Transform and no mesh.
        Entity e = entity(new Transform(), new Audio("data/sounds/chime.ogg", 0.5f));

        // Five 20 ms frames; a sound played more than once would add further records.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }

        List<SpatialEngineStandIn.SoundRecord> sounds = SpatialEngineStandIn.sounds();
        assertEquals(1, sounds.size());
        assertEquals(0.5f, sounds.get(0).gain, 0.0f);
        assertEquals(e.id, sounds.get(0).entityId);
        // The asset handle resolves back to the exact path given to Audio.
        assertEquals("data/sounds/chime.ogg", SpatialEngineStandIn.audioAsset(sounds.get(0).assetHandle));
    }
}

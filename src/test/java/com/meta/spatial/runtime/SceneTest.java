/*
 * Runs Scene, SceneObject, layers, panel surfaces and sounds under Robolectric and reads the
 * results back from the engine-side records. startSession builds a fresh DataModel, points
 * SpatialDefaults at it and initialises a SpatialInterface before each test, so every Scene starts
 * empty. The tests change objects through the scene API, assert that the engine records match, and
 * check that destroy and removeLayer drop those records.
 */
package com.meta.spatial.runtime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.scene.AlphaMode;
import app.scene.SamplerConfig;
import app.scene.SpatialDefaults;
import app.scene.StereoMode;

import android.graphics.Color;
import android.view.Surface;

import com.meta.spatial.core.DataModel;
import com.meta.spatial.core.Entity;
import com.meta.spatial.core.Entity$Companion;
import com.meta.spatial.core.Pose;
import com.meta.spatial.core.SpatialInterface;
import com.meta.spatial.core.Vector3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SceneTest {
    private Scene scene;
    private SpatialInterface spatial;

    @Before
    public void startSession() {
        DataModel dataModel = DataModel.Companion.create();
        // Points the global lookup at the same model the interface holds, so entities made through
        // Entity$Companion and the scene share one model.
        SpatialDefaults.getDataModel = () -> dataModel;
        spatial = new SpatialInterface();
        spatial.dataModel = dataModel;
        // After init the interface holds a non-zero appPtr_, which the first test checks.
        spatial.init(RuntimeEnvironment.getApplication(), false, 1.0f, Collections.emptyList());
        scene = new Scene(spatial);
    }

    /**
     * Builds an axis-aligned box mesh from min to max with one opaque gray material; entity may be
     * null, as for the floor below.
     */
    private SceneObject box(Vector3 min, Vector3 max, Entity entity) {
        SceneMaterial material = new SceneMaterial(new SceneTexture(Color.valueOf(Color.GRAY), new SamplerConfig()), AlphaMode.OPAQUE, "");
        return new SceneObject(scene, new SceneMesh(min, max, material), "box", entity);
    }

    @Test
    public void sceneObjectStateReachesTheEngineAndDestroyReleasesIt() {
        assertNotEquals(0L, spatial.appPtr_);
        SceneObject object = box(new Vector3(-0.5f), new Vector3(0.5f), Entity$Companion.createEmpty());
        long handle = object.handle;
        // Construction registers the object in sceneObjects_ under its handle.
        assertSame(object, scene.sceneObjects_.get(handle));

        object.setIsVisible(false);
        object.setScale(new Vector3(2.0f, 3.0f, 4.0f));
        object.setPosition(1.0f, 2.0f, 3.0f);

        // Each setter is checked against the engine's record for this handle, not against the Java
        // object.
        SpatialEngineStandIn.ObjectRecord held = SpatialEngineStandIn.object(handle);
        assertFalse(held.visible);
        assertEquals(new Vector3(2.0f, 3.0f, 4.0f), held.scale);
        assertEquals(new Vector3(1.0f, 2.0f, 3.0f), held.position);
        assertEquals(object.mesh.materials[0].handle, object.getMaterials().get(0).handle);

        object.destroy();
        // destroy removes the engine record, zeroes the handle and drops the map entry.
        assertNull(SpatialEngineStandIn.object(handle));
        assertEquals(0L, object.handle);
        assertFalse(scene.sceneObjects_.containsKey(handle));
        // A second destroy on an already zeroed handle must return without error.
        object.destroy();
    }

    @Test
    public void sceneAnswersPosesHitTestsLayersAndSounds() {
        Pose viewer = scene.getViewerPose();
        // The viewer pose starts away from the origin, so the expected origin below is built from
        // it.
        assertNotEquals(new Vector3(0.0f), viewer.t);
        // Half a metre forward along the viewer's heading turned 90 degrees, at the cached height.
        scene.updateViewOrigin(0.5f, 90.0f);
        // The record holds x, y, z and an angle: x moves 0.5 from the viewer's x, z is the
        // viewer's z and the angle reads 90.
        assertArrayEquals(new float[]{viewer.t.x + 0.5f, 0.0f, viewer.t.z, 90.0f}, SpatialEngineStandIn.viewOrigin(), 1e-5f);
        scene.setViewOrigin(3.0f, 0.0f, -2.0f);
        // The three-argument form records an angle of 0.
        assertArrayEquals(new float[]{3.0f, 0.0f, -2.0f, 0.0f}, SpatialEngineStandIn.viewOrigin(), 1e-5f);

        // A wall 3 m ahead and a floor; a ray straight ahead hits the wall, one sideways nothing.
        Entity wallEntity = Entity$Companion.createWithComponents(new ArrayList<>());
        SceneObject wall = box(new Vector3(-1.0f, 0.0f, -0.1f), new Vector3(1.0f, 2.0f, 0.1f), wallEntity);
        wall.setPosition(0.0f, 0.0f, -3.0f);
        SceneObject floor = box(new Vector3(-10.0f, -0.1f, -10.0f), new Vector3(10.0f, 0.0f, 10.0f), null);
        HitInfo hit = scene.lineSegmentIntersect(new Vector3(0.0f, 1.0f, 0.0f), new Vector3(0.0f, 1.0f, -10.0f));
        assertEquals(wall.handle, hit.sceneObjectHandle);
        assertEquals(wallEntity.id, hit.entity.id);
        // The wall's near face sits at z = -3 + 0.1 = -2.9, so from z = 0 the hit distance is 2.9.
        assertEquals(2.9f, hit.distance, 1e-4f);
        // A segment along +x at height 1 passes beside the wall at z = -3 and above the floor's
        // top at y = 0.
        assertNull(scene.lineSegmentIntersect(new Vector3(0.0f, 1.0f, 0.0f), new Vector3(10.0f, 1.0f, 0.0f)));
        // A throw backwards, away from the wall, comes down on the floor; with the floor hidden, on nothing.
        Color arc = Color.valueOf(Color.WHITE);
        // Starting at y = 1 with (0, 2, 3) and -9.8 in y, the path rises, then comes down behind
        // the start to y = 0, the floor's top face.
        HitInfo landing = scene.rayArcIntersect(new Vector3(0.0f, 1.0f, 0.0f), new Vector3(0.0f, 2.0f, 3.0f), new Vector3(0.0f, -9.8f, 0.0f), 32, arc);
        assertEquals(floor.handle, landing.sceneObjectHandle);
        assertEquals(0.0f, landing.point.y, 1e-4f);
        // Hiding the floor takes it out of the arc test, so the same arc returns null.
        floor.setIsVisible(false);
        assertNull(scene.rayArcIntersect(new Vector3(0.0f, 1.0f, 0.0f), new Vector3(0.0f, 2.0f, 3.0f), new Vector3(0.0f, -9.8f, 0.0f), 32, arc));

        // Panel layers get their own ids and a real surface to draw into.
        SceneSwapchain swapchain = SceneSwapchain.Companion.createAsAndroid(256, 256, false);
        Surface surface = swapchain.getSurface();
        assertTrue(surface.isValid());
        // Both layers attach to wall; the ids they return must differ.
        int quad = scene.createQuadLayer(swapchain, 1.0f, 0.5f, 0.5f, 0.5f, StereoMode.None, wall);
        int cylinder = scene.createCylinderLayer(swapchain, 90.0f, 1.0f, 0.0f, 0.0f, 2.0f, StereoMode.None, wall);
        assertNotEquals(quad, cylinder);
        scene.setLayerZIndex(quad, 3);
        // The layer record ties the layer to its owning object's handle and keeps the z index set
        // on it.
        assertEquals(wall.handle, SpatialEngineStandIn.layer(quad).objectHandle);
        assertEquals(3, SpatialEngineStandIn.layer(quad).zIndex);
        scene.removeLayer(quad);
        // Removing one layer drops only its record; the cylinder's stays.
        assertNull(SpatialEngineStandIn.layer(quad));
        assertNotNull(SpatialEngineStandIn.layer(cylinder));
        // A negative mip count asks for the full chain: 256x128 down to 1x1 is nine levels.
        PanelSurface fullChain = new PanelSurface(scene, 256, 128, -1, new SamplerConfig(), true, false, "", false);
        // Halving the larger side from 256 gives 256, 128, 64, 32, 16, 8, 4, 2, 1, nine levels in
        // all.
        assertEquals(9, fullChain.mips);
        fullChain.destroy();

        SceneAudioAsset click = new SceneAudioAsset(spatial, "data/common/audio/ui_press_direct.ogg");
        scene.playSound(click, 0.8f);
        scene.playSound(click, new Vector3(1.0f, 2.0f, 3.0f), 0.3f);
        List<SpatialEngineStandIn.SoundRecord> sounds = new ArrayList<>(SpatialEngineStandIn.sounds());
        assertEquals(2, sounds.size());
        // Records come back in call order: the first call carries no position, the second the
        // given one.
        assertEquals(click.handle, sounds.get(0).assetHandle);
        assertEquals(0.8f, sounds.get(0).gain, 0.0f);
        assertEquals(new Vector3(1.0f, 2.0f, 3.0f), sounds.get(1).position);
        assertEquals(0.3f, sounds.get(1).gain, 0.0f);
    }
}

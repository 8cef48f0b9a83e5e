package app.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.input.InputManager;
import android.net.Uri;
import android.view.InputDevice;
import android.view.KeyEvent;

import com.lorletix.guardiansetup.MainActivity;
import com.meta.spatial.core.Entity;
import com.meta.spatial.core.Entity$Companion;
import com.meta.spatial.core.Pose;
import com.meta.spatial.core.Quaternion;
import com.meta.spatial.core.Vector3;
import com.meta.spatial.runtime.SceneObject;
import com.meta.spatial.runtime.SpatialEngineStandIn;
import com.meta.spatial.runtime.SpatialEngineStandIn.Controllers;
import com.meta.spatial.toolkit.AvatarBody;
import com.meta.spatial.toolkit.Box;
import com.meta.spatial.toolkit.Followable;
import com.meta.spatial.toolkit.Grabbable;
import com.meta.spatial.toolkit.Material;
import com.meta.spatial.toolkit.Mesh;
import com.meta.spatial.toolkit.MeshCollision;
import com.meta.spatial.toolkit.Microgestures;
import com.meta.spatial.toolkit.PanelClickState;
import com.meta.spatial.toolkit.SupportsLocomotion;
import com.meta.spatial.toolkit.Transform;
import com.meta.spatial.toolkit.Visible;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/** Grab, from MainActivity's frames: PanelInputSystem hands the pointer events to GrabHitListener. */
@RunWith(RobolectricTestRunner.class)
public class InteractionGrabJobTest {
    /** Held at eye height, pointing ahead (-z). */
    private static final Quaternion AHEAD = new Quaternion(0.0f, 0.0f, 1.0f, 0.0f);

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        frames(2);
    }

    @After
    public void finish() {
        activity.finish();
        controller.pause().stop().destroy();
    }

    private void frames(int count) {
        for (int i = 0; i < count; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends SystemBase> T system(Class<T> type) {
        return (T) activity.systemManager.getSystem(ObjectFactory.classKeyOf(type));
    }

    private static <T extends EcsComponent> T component(Entity entity, Class<T> type) {
        return type.cast(ComponentManager.getComponent(ObjectFactory.getComponentManager(), entity, type));
    }

    private static Entity box(Vector3 min, Vector3 max, EcsComponent... more) {
        List<EcsComponent> components = new ArrayList<>(Arrays.asList(more));
        components.add(new Transform(new Pose()));
        components.add(new Mesh(Uri.parse("mesh://box"), MeshCollision.LineTest, "", 0));
        components.add(new Box(min, max));
        components.add(new Material());
        return Entity$Companion.A01(components);
    }

    /** Sets the held buttons and runs enough frames for the engine, then the systems, to see them. */
    private void press(int hand, int buttons) {
        Controllers.setButtons(hand, buttons);
        frames(3);
    }

    @Test
    public void controllerGrabsMovesAndReleasesAnEntity() {
        // A thin crate 2 m ahead; the controller is held 1 m in front of its middle, pointing at it.
        Entity crate = box(new Vector3(-0.3f, 0.9f, -2.05f), new Vector3(0.3f, 1.5f, -1.95f), new Grabbable());
        frames(2);
        Entity hand = Controllers.entity(Controllers.RIGHT);
        Controllers.setPose(Controllers.RIGHT, new Pose(new Vector3(0.0f, 1.2f, -1.0f), AHEAD));
        long crateObject = ((SceneObject) SystemBase.getSceneObjectSystem(system(GrabManager.class)).getOrCreateFuture(crate).getNow(null)).handle;
        SpatialEngineStandIn.aimController(hand, crateObject, 0.5f, 0.5f);
        frames(2);
        // The squeeze goes down while the pointer moves on the crate.
        Controllers.setButtons(Controllers.RIGHT, ControllerButtons.ButtonSqueezeR);
        SpatialEngineStandIn.aimController(hand, crateObject, 0.5f, 0.5f);
        frames(3);
        assertEquals(hand, system(GrabManager.class).grabbedEntityToGrabber_.get(crate));

        // Turned to point along -x, the grabbed point (0.95 m out on the ray) comes along.
        Controllers.setPose(Controllers.RIGHT, new Pose(new Vector3(0.0f, 1.2f, -1.0f), new Quaternion(0.0f, -90.0f, 0.0f)));
        frames(2);
        Pose moved = EntityPoses.getWorldPose(crate);
        Vector3 grabbedPoint = CoreHelpers.transformPoint(moved.q, moved.t, new Vector3(0.0f, 1.2f, -1.95f), moved.q.x);
        assertEquals(0.0f, grabbedPoint.distanceTo(new Vector3(-0.95f, 1.2f, -1.0f)), 1e-3f);
        assertTrue(BooleanAttribute.readValue(component(crate, Grabbable.class).isGrabbed$delegate));

        press(Controllers.RIGHT, 0);
        Controllers.setPose(Controllers.RIGHT, new Pose(new Vector3(0.0f, 1.2f, -1.0f), AHEAD));
        frames(2);
        assertTrue(system(GrabManager.class).grabbingInfo_.isEmpty());
        assertEquals(moved, EntityPoses.getWorldPose(crate));
        assertFalse(BooleanAttribute.readValue(component(crate, Grabbable.class).isGrabbed$delegate));
    }
}

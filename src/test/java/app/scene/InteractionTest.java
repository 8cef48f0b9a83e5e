/*
 * Runs MainActivity under Robolectric and drives its systems by setting controller poses and
 * buttons, microgestures, panel clicks and key events. It then reads system state, component
 * attributes and engine records to check the result. A frame is one 16 ms idle of the main looper
 * followed by dialog input delivery, so a change made through Controllers or a component needs a
 * few frames before systems act on it. start launches the activity and runs two frames; finish
 * drives it to destroy. Helpers fetch systems by class key, read components from the shared
 * component manager, and build boxes with a mesh, bounds and material.
 */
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

import com.lorletix.guardiansetup.DialogHost;
import com.lorletix.guardiansetup.GuardianSetupEngineStandIn;
import com.lorletix.guardiansetup.MainActivity;
import com.lorletix.guardiansetup.SetupDialogMgr;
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
import org.robolectric.shadows.ShadowLooper;

/** Grab, follow, locomotion, avatar, microgestures, click state and game controllers, from MainActivity's frames. */
@RunWith(RobolectricTestRunner.class)
public class InteractionTest {
    /** Held at eye height, pointing ahead (-z). */
    private static final Quaternion AHEAD = new Quaternion(0.0f, 0.0f, 1.0f, 0.0f);

    private ActivityController<MainActivity> controller;
    /**
     * Set before each test; tests reach systems, the input listener and key dispatch through it.
     */
    private MainActivity activity;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Two frames let the systems' first updates run before a test adds entities.
        frames(2);
    }

    @After
    public void finish() {
        activity.finish();
        controller.pause().stop().destroy();
    }

    private void frames(int count) {
        for (int i = 0; i < count; i++) {
            // Idles 16 ms of main looper time, then hands queued input to the dialog host, so
            // panels see input in the same frame.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            DialogHost.deliverInput();
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends SystemBase> T system(Class<T> type) {
        // Systems are looked up by a key made from the class; the cast is unchecked, so a wrong
        // type only fails where the caller uses the result.
        return (T) activity.systemManager.getSystem(ObjectFactory.classKeyOf(type));
    }

    private static <T extends EcsComponent> T component(Entity entity, Class<T> type) {
        // Class.cast throws if the stored component has another type, and passes null through when
        // the entity lacks one.
        return type.cast(ComponentManager.getComponent(ObjectFactory.getComponentManager(), entity, type));
    }

    private static Entity box(Vector3 min, Vector3 max, EcsComponent... more) {
        List<EcsComponent> components = new ArrayList<>(Arrays.asList(more));
        // The caller's components come first; an identity Transform, box mesh, bounds and material
        // follow, so the bounds alone place the box in world space.
        components.add(new Transform(new Pose()));
        components.add(new Mesh(Uri.parse("mesh://box"), MeshCollision.LineTest, "", 0));
        components.add(new Box(min, max));
        components.add(new Material());
        return Entity$Companion.createWithComponents(components);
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
        // getNow takes the crate's scene object without waiting, so the two frames above must
        // already have created it; its handle is the aim target.
        long crateObject = ((SceneObject) SystemBase.getSceneObjectSystem(system(GrabManager.class)).getOrCreateFuture(crate).getNow(null)).handle;
        // Aims the right hand's pointer at the crate object with 0.5, 0.5 as the last two
        // arguments.
        SpatialEngineStandIn.aimController(hand, crateObject, 0.5f, 0.5f);
        frames(2);
        // The squeeze goes down while the pointer moves on the crate.
        Controllers.setButtons(Controllers.RIGHT, ControllerButtons.ButtonSqueezeR);
        // The aim is repeated after the squeeze is set, so the grab sees the button down while the
        // pointer is on the crate.
        SpatialEngineStandIn.aimController(hand, crateObject, 0.5f, 0.5f);
        frames(3);
        // The grab map links the crate to the hand entity that holds it.
        assertEquals(hand, system(GrabManager.class).grabbedEntityToGrabber_.get(crate));

        // Turned to point along -x, the grabbed point (0.95 m out on the ray) comes along.
        Controllers.setPose(Controllers.RIGHT, new Pose(new Vector3(0.0f, 1.2f, -1.0f), new Quaternion(0.0f, -90.0f, 0.0f)));
        frames(2);
        Pose moved = EntityPoses.getWorldPose(crate);
        // The hit point (0, 1.2, -1.95) on the crate's near face was 0.95 m from the hand; after
        // the turn the moved pose must place it at (-0.95, 1.2, -1), 0.95 m along -x.
        Vector3 grabbedPoint = CoreHelpers.transformPoint(moved.q, moved.t, new Vector3(0.0f, 1.2f, -1.95f), moved.q.x);
        assertEquals(0.0f, grabbedPoint.distanceTo(new Vector3(-0.95f, 1.2f, -1.0f)), 1e-3f);
        assertTrue(BooleanAttribute.readValue(component(crate, Grabbable.class).isGrabbed$delegate));

        // The button goes up first and only then does the hand turn back, so the turn must not
        // move the crate.
        press(Controllers.RIGHT, 0);
        Controllers.setPose(Controllers.RIGHT, new Pose(new Vector3(0.0f, 1.2f, -1.0f), AHEAD));
        frames(2);
        assertTrue(system(GrabManager.class).grabbingInfo_.isEmpty());
        // After release the crate keeps the pose it had while grabbed.
        assertEquals(moved, EntityPoses.getWorldPose(crate));
        assertFalse(BooleanAttribute.readValue(component(crate, Grabbable.class).isGrabbed$delegate));
    }

    @Test
    public void followableMovesTowardItsTargetAndPausesWhileGrabbed() {
        Entity target = Entity$Companion.createWithComponents(Arrays.asList(new Transform(new Pose(new Vector3(0.0f, 1.6f, 0.0f), new Quaternion()))));
        Followable followable = new Followable();
        followable.target$delegate.set(target);
        // The follower starts 3 m along +x and is also Grabbable, so grabbing it can pause the
        // following.
        Entity follower = Entity$Companion.createWithComponents(Arrays.asList(new Transform(new Pose(new Vector3(3.0f, 0.0f, 0.0f), new Quaternion())), followable, new Grabbable()));
        // One with no target pauses and resumes alike.
        Grabbable grabbed = new Grabbable();
        grabbed.isGrabbed$delegate.setValue(true);
        Entity loose = Entity$Companion.createWithComponents(Arrays.asList(new Transform(new Pose()), new Followable(), grabbed));
        // The default offset puts it 3 m along the target's +z.
        Vector3 goal = new Vector3(0.0f, 1.6f, 3.0f);
        // The follower starts about 4.53 m from the goal, the square root of 3² + 1.6² + 3²; ten
        // frames must more than halve that.
        float before = EntityPoses.getWorldPose(follower).t.distanceTo(goal);
        frames(10);
        assertTrue(EntityPoses.getWorldPose(follower).t.distanceTo(goal) < before / 2);

        Grabbable grabbable = component(follower, Grabbable.class);
        grabbable.isGrabbed$delegate.setValue(true);
        // The changed component is set back on the entity, which is how systems see the new
        // isGrabbed value.
        follower.setComponent(grabbable);
        frames(1);
        // The loose follower, grabbed from the start, is inactive after one frame.
        assertFalse(BooleanAttribute.readValue(component(loose, Followable.class).active$delegate));
        Vector3 held = EntityPoses.getWorldPose(follower).t;
        frames(10);
        // A grabbed follower does not move at all over ten frames.
        assertEquals(0.0f, held.distanceTo(EntityPoses.getWorldPose(follower).t), 1e-5f);

        // Let go, it follows again.
        grabbable = component(follower, Grabbable.class);
        grabbable.isGrabbed$delegate.setValue(false);
        follower.setComponent(grabbable);
        grabbable = component(loose, Grabbable.class);
        grabbable.isGrabbed$delegate.setValue(false);
        loose.setComponent(grabbable);
        frames(10);
        assertTrue(BooleanAttribute.readValue(component(follower, Followable.class).active$delegate));
        assertTrue(BooleanAttribute.readValue(component(loose, Followable.class).active$delegate));
        // Moving more than 0.1 m from where it was held shows following has resumed.
        assertTrue(held.distanceTo(EntityPoses.getWorldPose(follower).t) > 0.1f);
    }

    @Test
    public void teleportsToALocomotionSurfaceAndSnapTurns() {
        // A 10 by 10 m slab with its top at y 0, spanning z -8 to 2, marked as a surface
        // locomotion may land on.
        box(new Vector3(-5.0f, -0.1f, -8.0f), new Vector3(5.0f, 0.0f, 2.0f), new SupportsLocomotion());
        Controllers.setPose(Controllers.RIGHT, new Pose(new Vector3(0.2f, 1.2f, -0.3f), AHEAD));
        frames(2);
        // Stick up aims the arc and shows the cursor; letting go teleports to where it lands.
        press(Controllers.RIGHT, ControllerButtons.ButtonThumbRU);
        assertNotNull(system(LocomotionController.class).cursor);
        press(Controllers.RIGHT, 0);
        float[] origin = SpatialEngineStandIn.viewOrigin();
        // The landing point is on the slab's top at y 0 and more than 3 m ahead along -z.
        assertEquals(0.0f, origin[1], 1e-4f);
        assertTrue(origin[2] < -3.0f);
        assertNull(system(LocomotionController.class).cursor);

        press(Controllers.RIGHT, ControllerButtons.ButtonThumbRL);
        press(Controllers.RIGHT, 0);
        // Index 3 of the view origin is checked after each snap turn: -45 after left, 45 after
        // right.
        assertEquals(-45.0f, SpatialEngineStandIn.viewOrigin()[3], 1e-3f);
        press(Controllers.RIGHT, ControllerButtons.ButtonThumbRR);
        press(Controllers.RIGHT, 0);
        assertEquals(45.0f, SpatialEngineStandIn.viewOrigin()[3], 1e-3f);
    }

    @Test
    public void engineHandDirectionOverrideTurnsTheHandAndItsTeleport() {
        box(new Vector3(-5.0f, -0.1f, -8.0f), new Vector3(5.0f, 0.0f, 2.0f), new SupportsLocomotion());
        Controllers.setPose(Controllers.RIGHT, new Pose(new Vector3(0.2f, 1.2f, -0.3f), AHEAD));
        // The engine's dialog requester is a SetupDialogMgr; the override sets the right hand's
        // pointing direction to (1, -0.2, 0).
        SetupDialogMgr engineDialogs = (SetupDialogMgr) GuardianSetupEngineStandIn.requester();
        engineDialogs.setHandDirectionOverride(SetupDialogMgr.RIGHT_HAND, 1.0f, -0.2f, 0.0f);
        frames(2);
        Entity hand = Controllers.entity(Controllers.RIGHT);
        Pose pose = component(hand, Transform.class).getTransform();
        // Rotates (0, 0, 1) by the hand's rotation, passing the quaternion parts in w, y, z, x
        // order; the result must match the normalised override direction.
        Vector3 facing = CoreHelpers.rotateVector(new Vector3(0.0f, 0.0f, 1.0f), pose.q.w, pose.q.y, pose.q.z, pose.q.x);
        assertEquals(0.0f, facing.distanceTo(new Vector3(1.0f, -0.2f, 0.0f).normalize()), 1e-4f);
        // Only the rotation is overridden; the position stays where setPose put it.
        assertEquals(0.0f, pose.t.distanceTo(new Vector3(0.2f, 1.2f, -0.3f)), 1e-5f);
        // The teleport arc leaves along the override: it lands to the right, not ahead.
        press(Controllers.RIGHT, ControllerButtons.ButtonThumbRU);
        press(Controllers.RIGHT, 0);
        float[] origin = SpatialEngineStandIn.viewOrigin();
        // Landing more than 2 m along +x with z still near the hand's -0.3 shows the arc left
        // along the override.
        assertTrue(origin[0] > 2.0f);
        assertEquals(-0.3f, origin[2], 0.1f);

        engineDialogs.clearHandsDirectionOverrides();
        frames(2);
        // Clearing the overrides brings back the controller's own AHEAD rotation.
        assertEquals(AHEAD, component(hand, Transform.class).getTransform().q);
    }

    @Test
    public void localPlayerGetsHeadBodyAndControllers() {
        // The local player's avatar body links the head and both hand entities that Controllers
        // provides.
        Entity avatar = system(LocalPlayerSystem.class).localPlayerAvatar_;
        AvatarBody body = component(avatar, AvatarBody.class);
        assertEquals(Controllers.head(), EntityAttribute.readEntity(body.head$delegate));
        assertEquals(Controllers.entity(Controllers.LEFT), EntityAttribute.readEntity(body.leftHand$delegate));
        assertEquals(Controllers.entity(Controllers.RIGHT), EntityAttribute.readEntity(body.rightHand$delegate));

        AvatarAttachmentSystem attachments = system(AvatarAttachmentSystem.class);
        // The attachment system makes a model entity for each user entity; the body and head
        // models carry a Box.
        assertNotNull(component((Entity) attachments.createdUserEntities_.get(Controllers.body()), Box.class));
        assertNotNull(component((Entity) attachments.createdUserEntities_.get(Controllers.head()), Box.class));
        Entity rightModel = (Entity) attachments.createdUserEntities_.get(Controllers.entity(Controllers.RIGHT));
        assertTrue(BooleanAttribute.readValue(component(rightModel, Visible.class).isVisible$delegate));
        // An untracked controller's model is hidden.
        Controllers.setActive(Controllers.RIGHT, false);
        // One frame is enough for the model to be hidden.
        frames(1);
        assertFalse(BooleanAttribute.readValue(component(rightModel, Visible.class).isVisible$delegate));
    }

    @Test
    public void microgestureListenerHearsAGestureAndAPanelClickClicksTheButtonThePointerRestsOn() throws Exception {
        List<Object> heard = new ArrayList<>();
        // Each callback appends the mask, then the pressed flag, so the list holds them in pairs.
        system(MicrogestureSystem.class).registerListener((mask, pressed) -> {
            heard.add(mask);
            heard.add(pressed);
            return kotlin.Unit.INSTANCE;
        });
        int tap = MicrogestureMasks.RightMicrogestureTapThumb;
        // Microgestures(tap, tap) then Microgestures(0, tap): the listener hears tap pressed after
        // the first frame and tap released after the second.
        Entity hand = Entity$Companion.createWithComponents(Arrays.asList(new Microgestures(tap, tap)));
        frames(1);
        hand.setComponent(new Microgestures(0, tap));
        frames(1);
        assertEquals(Arrays.asList(tap, true, tap, false), heard);

        // The right ray rests on the dialog's OK button with no button held.
        ((SetupDialogMgr) GuardianSetupEngineStandIn.requester()).requestGuardianOutsideRangeDialog();
        // Three frames let the panel system create the dialog's panel entity before it is looked
        // up.
        frames(3);
        Entity panel = system(PanelSystem.class).panelEntities_.iterator().next();
        DialogHost.aim(Controllers.entity(Controllers.RIGHT), panel, DialogHost.find(DialogHost.view(panel), "OK"));
        frames(2);
        // One frame after it is created in PRESS_DOWN the state is RELEASE; the next frame removes
        // the component, and the frame after that the OK action reaches the engine.
        Entity click = Entity$Companion.createWithComponents(Arrays.asList(new PanelClickState(ClickState.PRESS_DOWN.ordinal())));
        frames(1);
        assertEquals(ClickState.RELEASE.ordinal(), ButtonMask.getValue(component(click, PanelClickState.class).clickStateInternal$delegate));
        frames(1);
        assertFalse(ComponentManager.hasComponent(ObjectFactory.getComponentManager(), click, PanelClickState.class));
        frames(1);
        assertEquals("dismissOutsideRange", GuardianSetupEngineStandIn.lastDialogResult());
        // No panel action is left queued once the result is delivered.
        assertTrue(system(PanelSystem.class).pendingActions.isEmpty());
    }

    @Test
    public void gameControllerKeyReachesTheControllerCallback() {
        InputManager inputs = (InputManager) activity.getSystemService(Context.INPUT_SERVICE);
        // Registers device 7 as a gamepad with the shadow InputManager; the activity's listener is
        // then told it was added.
        shadowOf(inputs).addInputDevice(new InputDevice.Builder().setId(7).setName("pad").setSources(InputDevice.SOURCE_GAMEPAD).build());
        activity.inputDeviceListener.onInputDeviceAdded(7);
        List<KeyEvent> keys = new ArrayList<>();
        // The callback for device 7 collects key events; the motion argument is not used.
        activity.pinnedControllers.put(7, (motion, key) -> keys.add(key));

        KeyEvent press = new KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A, 0, 0, 7, 0, 0, InputDevice.SOURCE_GAMEPAD);
        // A key from the registered gamepad is consumed and the same event object reaches its
        // callback.
        assertTrue(activity.dispatchKeyEvent(press));
        assertEquals(Arrays.asList(press), keys);
        // A key from a device that is not a game controller is left to the activity.
        assertFalse(activity.dispatchKeyEvent(new KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 0, 0, 8, 0, 0, InputDevice.SOURCE_KEYBOARD)));
        // The activity takes the back key.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0, 0, 8, 0, 0, InputDevice.SOURCE_KEYBOARD)));
    }
}

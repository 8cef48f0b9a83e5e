/*
 * Checks that each registered component survives a write to an entity and a read back through
 * ComponentManager, and that Controller decodes button bit masks. registerComponents points
 * SpatialDefaults at this test's model and manager and registers every descriptor before each
 * test. descriptors and changed must stay in step: the main test removes each changed instance's
 * class from the descriptor map and finally asserts the map is empty, so adding a component means
 * adding it to both.
 */
package com.meta.spatial.toolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import app.scene.ClassKey;
import app.scene.ComponentDescriptor;
import app.scene.ComponentManager;
import app.scene.EcsComponent;
import app.scene.SendRate;
import app.scene.SpatialDefaults;

import com.lorletix.guardiansetup.HeadLocked;
import com.lorletix.guardiansetup.render.DynamicMesh;
import com.lorletix.guardiansetup.render.Materialized;
import com.meta.spatial.core.DataModel;
import com.meta.spatial.core.Entity;
import com.meta.spatial.core.Entity$Companion;
import com.meta.spatial.core.Pose;
import com.meta.spatial.core.Quaternion;
import com.meta.spatial.core.Vector2;
import com.meta.spatial.core.Vector3;
import com.meta.spatial.core.Vector4;
import com.meta.spatial.isdk.IsdkBoxCollider;
import com.meta.spatial.isdk.IsdkCurvedPanel;
import com.meta.spatial.isdk.IsdkGrabConstraints;
import com.meta.spatial.isdk.IsdkGrabFilter;
import com.meta.spatial.isdk.IsdkGrabbable;
import com.meta.spatial.isdk.IsdkPanelDimensions;
import com.meta.spatial.isdk.IsdkPanelGrabHandle;
import com.meta.spatial.isdk.IsdkPanelResize;
import com.meta.spatial.isdk.IsdkSphereCollider;
import com.meta.spatial.isdk.ResizeCornerState;
import com.meta.spatial.isdk.ResizeMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComponentRoundTripTest {
    /**
     * JUnit makes a new test instance per test method, so each test gets its own model and
     * manager.
     */
    private final DataModel dataModel = DataModel.Companion.create();
    private final ComponentManager components = new ComponentManager();
    private Entity other;

    @Before
    public void registerComponents() {
        // Both suppliers point at this instance's model and manager so entities and lookups made
        // in the tests go through them.
        SpatialDefaults.getDataModel = () -> dataModel;
        SpatialDefaults.getComponentManager = () -> components;
        for (Map.Entry<Class<?>, ComponentDescriptor> e : descriptors().entrySet()) {
            // Each class is registered under its canonical name with a ClassKey built from the
            // class itself.
            components.registerComponent(e.getValue(), SendRate.DEFAULT, e.getKey().getCanonicalName(), new ClassKey(e.getKey()));
        }
        // An empty entity, used as the value of entity-typed fields and as the entity that holds
        // none of the components.
        other = Entity$Companion.createWithComponents(new ArrayList<>());
    }

    /** Each component's descriptor, the way the features register them. */
    private static Map<Class<?>, ComponentDescriptor> descriptors() {
        // LinkedHashMap keeps iteration, and so registration, in the order written here.
        Map<Class<?>, ComponentDescriptor> d = new LinkedHashMap<>();
        d.put(Animated.class, Animated.Companion);
        d.put(Audio.class, Audio.Companion);
        d.put(AvatarAttachment.class, AvatarAttachment.Companion);
        d.put(AvatarBody.class, AvatarBody.Companion);
        d.put(BlendedAnimation.class, BlendedAnimation.Companion);
        d.put(Controller.class, Controller.Companion);
        d.put(CreatorVisibility.class, CreatorVisibility.Companion);
        d.put(Followable.class, Followable.Companion);
        d.put(GLXF.class, GLXF.Companion);
        d.put(GLXFRoot.class, GLXFRoot.Companion);
        d.put(Grabbable.class, Grabbable.Companion);
        d.put(Hittable.class, Hittable.Companion);
        d.put(Mesh.class, Mesh.Companion);
        d.put(MeshMaterialOverrides.class, MeshMaterialOverrides.Companion);
        d.put(Microgestures.class, Microgestures.Companion);
        d.put(Named.class, Named.Companion);
        d.put(Panel.class, Panel.Companion);
        d.put(PanelClickState.class, PanelClickState.Companion);
        d.put(PanelDimensions.class, PanelDimensions.Companion);
        d.put(Scale.class, Scale.Companion);
        d.put(ScenePlane.class, ScenePlane.Companion);
        d.put(SceneVolume.class, SceneVolume.Companion);
        d.put(SupportsLocomotion.class, SupportsLocomotion.Companion);
        d.put(Transform.class, Transform.Companion);
        d.put(TransformParent.class, TransformParent.Companion);
        d.put(Visible.class, Visible.Companion);
        // These types expose a static descriptor field instead of a Companion.
        d.put(IsdkCurvedPanel.class, IsdkCurvedPanel.descriptor);
        d.put(IsdkPanelDimensions.class, IsdkPanelDimensions.descriptor);
        d.put(IsdkPanelGrabHandle.class, IsdkPanelGrabHandle.descriptor);
        d.put(IsdkPanelResize.class, IsdkPanelResize.descriptor);
        d.put(IsdkBoxCollider.class, IsdkBoxCollider.descriptor);
        d.put(IsdkGrabConstraints.class, IsdkGrabConstraints.descriptor);
        d.put(IsdkGrabFilter.class, IsdkGrabFilter.descriptor);
        d.put(IsdkGrabbable.class, IsdkGrabbable.descriptor);
        d.put(IsdkSphereCollider.class, IsdkSphereCollider.descriptor);
        d.put(HeadLocked.class, HeadLocked.Companion);
        d.put(Materialized.class, Materialized.Companion);
        d.put(DynamicMesh.class, DynamicMesh.Companion);
        return d;
    }

    /** One instance of each component with values other than its defaults. */
    private List<Supplier<EcsComponent>> changed() {
        // The four-argument quaternion is (w, x, y, z), so this is a half turn about x, unlike the
        // identity.
        Pose pose = new Pose(new Vector3(1f, 2f, 3f), new Quaternion(0f, 1f, 0f, 0f));
        Vector4 v4 = new Vector4(0.1f, 0.2f, 0.3f, 0.4f);
        // Suppliers rather than instances, so each component is made inside the test loop, after
        // registration has run.
        List<Supplier<EcsComponent>> list = new ArrayList<>();
        list.add(() -> new Animated(5L, 1.5f, PlaybackState.PLAYING, PlaybackType.LOOP, 2, "walk"));
        list.add(() -> new Audio("teleport.ogg", 0.5f));
        list.add(() -> new AvatarAttachment("head"));
        list.add(() -> new AvatarBody(other, other, other, other, true));
        list.add(() -> new BlendedAnimation(BlendedPlaybackState.PLAYING, 2f, BlendedPlaybackType.LOOP, 3, 100));
        list.add(() -> new Controller(0b001, 0b101, true, ControllerType.CONTROLLER, true, 2, false));
        list.add(() -> new CreatorVisibility(CreatorVisibilityState.CREATOR_ONLY_INVISIBLE));
        // Followable, Grabbable and the blocks below start from the no-argument constructor and
        // change values through setters or fields.
        list.add(() -> {
            Followable f = new Followable();
            f.setTarget(other);
            f.setOffset(pose);
            f.setSpeed(2f);
            f.setActive(false);
            return f;
        });
        list.add(() -> new GLXF(Uri.parse("apk:///scenes/room.glxf")));
        list.add(() -> new GLXFRoot(other));
        list.add(() -> {
            Grabbable g = new Grabbable();
            g.setEnabled(false);
            g.setGrabbed(true);
            g.setMinHeight(0.5f);
            return g;
        });
        list.add(() -> new Hittable(MeshCollision.NoCollision));
        list.add(() -> new Mesh(Uri.parse("mesh://box"), MeshCollision.NoCollision, "unlit", 2));
        list.add(() -> {
            MeshMaterialOverrides o = new MeshMaterialOverrides();
            // Writes the backing map and size directly through the generated delegate fields.
            o.colors$delegate.mapDelegate.setAttribute("floor", "red");
            o.size$delegate.value = 1;
            return o;
        });
        list.add(() -> new Microgestures(3, 1));
        list.add(() -> new Named("floor"));
        list.add(() -> new Panel(MeshCollision.NoCollision, 7));
        list.add(() -> new PanelClickState(2));
        list.add(() -> new PanelDimensions(new Vector2(2f, 3f)));
        list.add(() -> new Scale(new Vector3(2f, 3f, 4f)));
        list.add(() -> new ScenePlane("wall", "WALL", new Vector3(1f, 0f, 0f), new Vector3(2f, 1f, 0f)));
        list.add(() -> new SceneVolume("table", "TABLE", new Vector3(0f, 1f, 0f), new Vector3(1f, 1f, 1f)));
        // No values are passed here; if its default componentData is empty the test skips the
        // inequality check for it.
        list.add(SupportsLocomotion::new);
        list.add(() -> new Transform(pose));
        list.add(() -> new TransformParent(other));
        list.add(() -> new Visible(false));
        list.add(() -> new IsdkCurvedPanel(45f));
        list.add(() -> new IsdkPanelDimensions(new Vector2(1f, 2f), new Vector2(0.1f, 0.2f)));
        list.add(() -> new IsdkPanelGrabHandle(new Vector2(2f, 2f), v4, v4, 0.02f, v4, 0.1f, v4));
        list.add(() -> new IsdkPanelResize(false, ResizeMode.Simple, new Vector2(0.5f, 0.5f), new Vector2(2f, 2f), false, 2f, false, 10f, ResizeCornerState.NONE));
        list.add(() -> new IsdkBoxCollider(new Vector3(1f, 2f, 3f), new Vector3(0.1f, 0.2f, 0.3f)));
        list.add(() -> new IsdkGrabConstraints(3, new Vector2(-1f, 1f), new Vector2(-2f, 2f), new Vector2(-3f, 3f), new Vector2(0.5f, 2f), 1));
        list.add(() -> new IsdkGrabFilter(false, true, false, true));
        list.add(() -> new IsdkGrabbable(false, 2, 0.5f, 1, 3));
        list.add(() -> new IsdkSphereCollider(0.2f));
        list.add(() -> new HeadLocked(pose));
        list.add(() -> {
            Materialized m = new Materialized("boundary");
            // The handle is written straight into its field, since no constructor argument carries
            // it.
            m.handle.value = 42L;
            m.putAttribute("uniform_color_1", v4);
            return m;
        });
        list.add(() -> {
            DynamicMesh m = new DynamicMesh();
            m.handle.value = 7L;
            return m;
        });
        return list;
    }

    @Test
    public void everyRegisteredComponentRoundTripsThroughTheDataModel() {
        Map<Class<?>, ComponentDescriptor> descriptors = descriptors();
        for (Supplier<EcsComponent> make : changed()) {
            EcsComponent component = make.get();
            Class<?> cls = component.getClass();
            // remove both finds the descriptor and marks the class as covered; a class listed
            // twice in changed gets null the second time and fails on the next line.
            ComponentDescriptor descriptor = descriptors.remove(cls);
            // The descriptor's factory must build an instance of the same class.
            EcsComponent defaults = (EcsComponent) descriptor.getCreateDefaultInstance().invoke();
            assertEquals(cls, defaults.getClass());
            // The descriptor id and the instance's typeID must agree; the class name is the
            // failure message.
            assertEquals(cls.getSimpleName(), descriptor.getId(), component.typeID());

            // Creating the entity writes the component into the data model; the read goes back
            // through the manager and is compared by its string form.
            Entity entity = Entity$Companion.createWithComponents(List.of(component));
            EcsComponent read = ComponentManager.getComponent(components, entity, cls);
            assertEquals(component.toString(), read.toString());
            // Differing from the defaults shows the changed instance really changed something; a
            // component with no data can't differ, so it is skipped.
            if (!defaults.componentData.isEmpty()) {
                assertNotEquals(cls.getSimpleName(), defaults.toString(), read.toString());
            }

            // Absent: nothing to read; the default instance is what a fresh component holds.
            assertFalse(ComponentManager.hasComponent(components, other, cls));
            assertNull(ComponentManager.getComponent(components, other, cls));
            // Overwriting the component with the defaults must read back as the defaults.
            entity.setComponent(defaults);
            assertEquals(defaults.toString(), ComponentManager.getComponent(components, entity, cls).toString());
        }
        // Any descriptor left in the map had no instance in changed.
        assertEquals("components without a changed instance", Map.of(), descriptors);
    }

    @Test
    public void controllerTellsAReleasedButtonFromAHeldOne() {
        // Button 0b100 went up this frame, 0b001 went down and is held, 0b010 stayed up.
        Entity entity = Entity$Companion.createWithComponents(List.of(
                new Controller(0b001, 0b101, true, ControllerType.CONTROLLER, false, 0, true)));
        // With masks 0b001 and 0b101 the released set is 0b100, the bit in the second but not the
        // first; a query counts as released when it shares a bit with that set.
        Controller controller = (Controller) ComponentManager.getComponent(components, entity, Controller.class);
        assertTrue(controller.isReleased(0b100));
        assertFalse(controller.isReleased(0b001));
        assertFalse(controller.isReleased(0b010));
        // 0b110 holds the released 0b100 together with the never-pressed 0b010 and still counts as
        // released.
        assertTrue(controller.isReleased(0b110));
    }
}

/*
 * Loads glXF scenes through a GLXFManager built on the test application and checks the entity
 * tree, components and manager maps it produces, including a nested scene, a file URI, removal
 * through collectEntities and load errors. setUp registers only the components these scenes use in
 * a fresh model and manager. Await bridges the suspending createGLXF to blocking test code by
 * idling the main looper until resumeWith fires, and load, component and node wrap the calls each
 * test repeats.
 */
package com.meta.spatial.toolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import app.scene.ChildNode;
import app.scene.ClassKey;
import app.scene.ComponentDescriptor;
import app.scene.ComponentManager;
import app.scene.EcsComponent;
import app.scene.GLXFInfo;
import app.scene.SceneEntityBase;
import app.scene.SendRate;
import app.scene.SpatialDefaults;

import com.meta.spatial.core.DataModel;
import com.meta.spatial.core.Entity;
import com.meta.spatial.core.Entity$Companion;
import com.meta.spatial.core.Pose;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** glXF scenes from the app's assets (scenes/room.glxf nests scenes/props.glxf) loaded into entities and taken down. */
@RunWith(RobolectricTestRunner.class)
public class GLXFLoadTest {
    private final DataModel dataModel = DataModel.Companion.create();
    private final ComponentManager components = new ComponentManager();
    private GLXFManager manager;

    @Before
    public void setUp() {
        SpatialDefaults.getDataModel = () -> dataModel;
        SpatialDefaults.getComponentManager = () -> components;
        register(GLXF.class, GLXF.Companion);
        register(GLXFRoot.class, GLXFRoot.Companion);
        register(Named.class, Named.Companion);
        register(Transform.class, Transform.Companion);
        register(Scale.class, Scale.Companion);
        register(TransformParent.class, TransformParent.Companion);
        register(Mesh.class, Mesh.Companion);
        register(Audio.class, Audio.Companion);
        register(Box.class, Box.Companion);
        register(Sphere.class, Sphere.Companion);
        register(Material.class, Material.Companion);
        // The manager is created only after every component is registered.
        manager = new GLXFManager(RuntimeEnvironment.getApplication());
    }

    private void register(Class<?> type, ComponentDescriptor descriptor) {
        components.registerComponent(descriptor, SendRate.DEFAULT, type.getCanonicalName(), new ClassKey(type));
    }

    /** Waits for a load: the files are read on the io dispatcher, the entities made on the main looper. */
    private static final class Await implements Continuation<Object> {
        /**
         * volatile because resumeWith may run on another thread while get polls; result is written
         * before done, so once get sees done it also sees result.
         */
        volatile boolean done;
        Object result;

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            this.result = result;
            this.done = true;
        }

        Object get(Object returned) throws InterruptedException {
            // An immediate result needs no waiting.
            if (returned != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return returned;
            }
            // Up to 500 rounds of idling the main looper and sleeping 10 ms, about 5 s in all.
            for (int i = 0; i < 500 && !done; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("the load never finished", done);
            // Rethrows the load's own exception, which the error test catches.
            ResultKt.throwOnFailure(result);
            return result;
        }
    }

    private GLXFInfo load(String uri, String keyName) throws Exception {
        Await await = new Await();
        // Each load gets a fresh root entity; the file and error tests pass a null keyName.
        return (GLXFInfo) await.get(manager.createGLXF(Uri.parse(uri), Entity$Companion.create(), keyName, await, null, null));
    }

    private <T extends EcsComponent> T component(Entity entity, Class<T> type) {
        // Class.cast passes null through, so a missing component comes back as null, not an
        // exception.
        return type.cast(ComponentManager.getComponent(components, entity, type));
    }

    private Entity node(GLXFInfo info, String name) {
        // Throws NullPointerException for a name that is not in nodesByName.
        return info.nodesByName.get(name).entity;
    }

    @Test
    public void loadsTheSceneIntoAnEntityTree() throws Exception {
        GLXFInfo info = load("apk:///scenes/room.glxf", "room");
        Entity root = info.rootEntity;
        // The keyName keys glxfInfoMap and the root entity keys rootEntityToGLXFInfoMap, both
        // pointing at the same info.
        assertSame(info, manager.glxfInfoMap.get("room"));
        assertSame(info, manager.rootEntityToGLXFInfoMap.get(root));
        assertEquals(3, info.nodes.size());
        assertEquals(Set.of("table", "cube", "props"), info.nodesByName.keySet());

        // table: under the root, its pose mirrored across the YZ plane, scaled, with a component from its extras
        Entity table = node(info, "table");
        assertEquals("table", component(table, Named.class).name$delegate.value);
        assertEquals(root, component(table, TransformParent.class).entity$delegate.value);
        assertEquals(root, component(table, GLXFRoot.class).rootEntity$delegate.value);
        Pose pose = component(table, Transform.class).transform$delegate.value;
        assertEquals(-1f, pose.t.x, 1e-5f);
        assertEquals(0.5f, pose.t.y, 1e-5f);
        assertEquals(-2f, pose.t.z, 1e-5f);
        // Negating all four components gives w = 0.7071, y = -0.7071, a -90 degree turn about y.
        assertEquals(-0.7071068f, pose.q.w, 1e-5f);
        assertEquals(0.7071068f, pose.q.y, 1e-5f);
        assertEquals(2f, component(table, Scale.class).scale$delegate.value.x, 1e-5f);
        Audio audio = component(table, Audio.class);
        assertEquals("audio/hum.ogg", audio.audio$delegate.value);
        assertEquals(0.25f, audio.volume$delegate.value, 1e-5f);
        // The lookup by the string table returns the same entity as the node of that name.
        assertEquals(table, info.entityIdToEntityMap.get("table"));

        // cube: a mesh node, child of table
        Entity cube = node(info, "cube");
        // table's children list holds exactly the cube node.
        assertEquals(List.of(info.nodesByName.get("cube")), ((ChildNode) info.nodesByName.get("table")).children);
        assertEquals(table, component(cube, TransformParent.class).entity$delegate.value);
        assertEquals(Uri.parse("mesh://box"), component(cube, Mesh.class).mesh$delegate.value);

        // props: a nested glXF, loaded under the props entity
        Entity props = node(info, "props");
        Uri propsUri = Uri.parse("apk:///scenes/props.glxf");
        assertEquals(propsUri, component(props, GLXF.class).uri$delegate.value);
        // The nested scene is registered with the props entity as its root.
        GLXFInfo nested = manager.rootEntityToGLXFInfoMap.get(props);
        assertEquals(propsUri, nested.uri);
        Entity ball = node(nested, "ball");
        assertEquals(props, component(ball, TransformParent.class).entity$delegate.value);
        assertEquals(Uri.parse("mesh://sphere"), component(ball, Mesh.class).mesh$delegate.value);
        assertEquals(-0.5f, component(ball, Transform.class).transform$delegate.value.t.x, 1e-5f);
        // The list for the props URI holds just the one info loaded from it.
        assertEquals(List.of(nested), manager.uriToGLXFInfosMap.get(propsUri));
    }

    @Test
    public void destroyingTheRootTakesTheTreeDown() throws Exception {
        // A path with no scheme is read as an asset, as the missing-asset message below also
        // shows.
        GLXFInfo info = load("scenes/room.glxf", "room");
        Set<Entity> tree = new LinkedHashSet<>();
        for (SceneEntityBase node : info.nodeMap.values()) {
            tree.add(node.entity);
        }
        Entity ball = node(manager.rootEntityToGLXFInfoMap.get(node(info, "props")), "ball");
        tree.add(ball);
        tree.add(info.rootEntity);

        // The deletion system's call when the root is deleted.
        Set<Entity> destroyed = new LinkedHashSet<>();
        // After this one call the assertions expect every collected entity to have lost its
        // Transform and all three manager maps to be empty.
        manager.entityManager.collectEntities(info.rootEntity, null, destroyed);

        // The set must hold exactly the root, every node and the nested ball.
        assertEquals(tree, destroyed);
        for (Entity entity : tree) {
            assertFalse(ComponentManager.hasComponent(components, entity, Transform.class));
        }
        assertTrue(manager.glxfInfoMap.isEmpty());
        assertTrue(manager.rootEntityToGLXFInfoMap.isEmpty());
        assertTrue(manager.uriToGLXFInfosMap.isEmpty());
    }

    @Test
    public void aFileUriIsReadThroughTheContentResolverWithItsNestedSceneBesideIt() throws Exception {
        // Copies both asset files into files/rooms so room.glxf can find props.glxf in the same
        // folder.
        File rooms = new File(RuntimeEnvironment.getApplication().getFilesDir(), "rooms");
        rooms.mkdirs();
        for (String name : List.of("room.glxf", "props.glxf")) {
            try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("scenes/" + name)) {
                Files.copy(in, new File(rooms, name).toPath());
            }
        }
        GLXFInfo info = load(Uri.fromFile(new File(rooms, "room.glxf")).toString(), null);
        GLXFInfo nested = manager.rootEntityToGLXFInfoMap.get(node(info, "props"));
        // The nested scene resolves to a file URI in the same folder, not to an asset path.
        assertEquals(Uri.fromFile(new File(rooms, "props.glxf")), nested.uri);
        assertEquals(Uri.parse("mesh://sphere"), component(node(nested, "ball"), Mesh.class).mesh$delegate.value);
    }

    @Test
    public void aMalformedFileOrAMissingAssetFailsWithTheLoadersError() throws Exception {
        try {
            // A malformed file surfaces the JSONException itself, not a wrapping error.
            load("apk:///scenes/broken.glxf", null);
            fail("a malformed file loaded");
        } catch (JSONException expected) {
        }
        try {
            load("scenes/missing.glxf", null);
            fail("a missing asset loaded");
        } catch (Exception expected) {
            // A missing asset fails with this exact message, naming the path as given.
            assertEquals("Failed to load asset file: scenes/missing.glxf", expected.getMessage());
        }
        // Neither failed load leaves a root entry behind.
        assertTrue(manager.rootEntityToGLXFInfoMap.isEmpty());
    }
}

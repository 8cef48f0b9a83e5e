/*
 * Launches MainActivity under Robolectric, loads the room scene through the GLXFManager held by
 * the running GltfDeletionSystem, then destroys the root and advances frames so the system reacts.
 * The test then checks that no loaded entity keeps a Transform and that the manager's three maps
 * are empty. launch and finish bracket each test with the activity lifecycle.
 */
package com.meta.spatial.toolkit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import app.scene.ComponentManager;
import app.scene.GLXFInfo;
import app.scene.GltfDeletionSystem;
import app.scene.ObjectFactory;
import app.scene.SceneEntityBase;

import com.lorletix.guardiansetup.MainActivity;
import com.meta.spatial.core.Entity;
import com.meta.spatial.core.Entity$Companion;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The running program's deletion system takes a loaded glXF tree down with its root. */
@RunWith(RobolectricTestRunner.class)
public class GLXFDeletionTest {
    private ActivityController<MainActivity> controller;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void finish() {
        controller.get().finish();
        // After finish, pausing, stopping and destroying take the activity through the rest of its
        // lifecycle.
        controller.pause().stop().destroy();
    }

    /**
     * Each step advances the main looper clock by 11 ms and runs whatever came due, about one
     * frame each.
     */
    private static void runFrames(int count) {
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(11));
        }
    }

    @Test
    public void deletingTheRootTakesTheWholeTreeAndItsInfoDown() throws Exception {
        MainActivity activity = controller.get();
        // Uses the manager the running system holds, so the deletion below goes through that
        // system.
        GLXFManager manager = ((GltfDeletionSystem) activity.systemManager.getSystem(ObjectFactory.classKeyOf(GltfDeletionSystem.class))).glXFManager;
        AtomicReference<Object> outcome = new AtomicReference<>();
        Continuation<Object> await = new Continuation<>() {
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            public void resumeWith(Object result) {
                outcome.set(result);
            }
        };
        // createGLXF is a suspend function called from Java: it either returns the result at once
        // or returns COROUTINE_SUSPENDED and later passes a Result to resumeWith.
        Object returned = manager.createGLXF(Uri.parse("scenes/room.glxf"), Entity$Companion.create(), "room", await, null, null);
        // Polls up to 500 times, running a frame and sleeping 10 ms each round, so the background
        // read and the main-looper work can finish.
        for (int i = 0; i < 500 && returned == IntrinsicsKt.getCOROUTINE_SUSPENDED() && outcome.get() == null; i++) {
            runFrames(1);
            Thread.sleep(10);
        }
        if (outcome.get() != null) {
            // throwOnFailure rethrows a failed load; otherwise the stored result is the GLXFInfo.
            ResultKt.throwOnFailure(outcome.get());
            returned = outcome.get();
        }
        GLXFInfo info = (GLXFInfo) returned;
        List<Entity> tree = new ArrayList<>();
        for (SceneEntityBase node : info.nodeMap.values()) {
            tree.add(node.entity);
        }
        // The nested props scene keeps its ball in its own GLXFInfo, keyed by the props entity, so
        // it is added separately.
        tree.add(manager.rootEntityToGLXFInfoMap.get(info.nodesByName.get("props").entity).nodesByName.get("ball").entity);
        runFrames(2);

        info.rootEntity.destroy();
        // Three frames give the deletion system a chance to run after the destroy.
        runFrames(3);

        for (Entity entity : tree) {
            assertFalse(ComponentManager.hasComponent(activity.componentManager, entity, Transform.class));
        }
        assertTrue(manager.glxfInfoMap.isEmpty());
        assertTrue(manager.rootEntityToGLXFInfoMap.isEmpty());
        assertTrue(manager.uriToGLXFInfosMap.isEmpty());
    }
}

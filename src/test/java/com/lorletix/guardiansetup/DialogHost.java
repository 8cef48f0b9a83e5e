package com.lorletix.guardiansetup;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.scene.ClassKey;
import app.scene.ComponentPool;
import app.scene.PanelDisplay;
import app.scene.PanelQueryFilter;
import app.scene.PanelSceneObject;
import app.scene.PanelSystem;
import app.scene.SceneObjectSystem;
import app.scene.EntityQuery;

import com.google.common.util.concurrent.Futures;
import com.meta.spatial.core.Entity;
import com.meta.spatial.core.Pose;
import com.meta.spatial.core.Quaternion;
import com.meta.spatial.core.Vector3;
import com.meta.spatial.runtime.HitInfo;
import com.meta.spatial.runtime.SpatialEngineStandIn;
import com.meta.spatial.toolkit.Transform;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts MainActivity with the stand-ins, plays the engine's part and reads what the app shows (static readers: the running MainActivity's). */
public final class DialogHost {
    final ActivityController<MainActivity> controller;
    final MainActivity activity;
    final SetupDialogMgr dialogs;

    DialogHost() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        SpatialEngineStandIn.Controllers.head();
        dialogs = (SetupDialogMgr) GuardianSetupEngineStandIn.requester();
        frames(2);
    }

    /** One VR activity per process: the activity goes before the next test's starts. */
    void close() {
        if (!activity.isDestroyed) {
            activity.finish();
            controller.pause().stop().destroy();
        }
    }

    /** Runs n frames of 17 ms, each with the panel input it dispatched delivered. */
    void frames(int n) {
        for (int i = 0; i < n; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            deliverInput();
        }
    }

    /**
     * Waits for the input that each panel's display handed to its injection thread, then runs what
     * that thread posted to the main thread, so that a frame's input is not left to thread timing.
     */
    public static void deliverInput() {
        PanelSystem panels = (PanelSystem) MainActivity.instance.systemManager.getSystem(new ClassKey(PanelSystem.class));
        for (Entity panel : panels.panelEntities_) {
            PanelSceneObject object = sceneObject(panel);
            if (object != null && object.panelDisplay_ != null && object.panelDisplay_.latestInputFuture != null) {
                Futures.getUnchecked(object.panelDisplay_.latestInputFuture);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    List<Entity> panels() {
        List<Entity> panels = new ArrayList<>();
        Iterator<Entity> it = EntityQuery.Companion.query(PanelQueryFilter.INSTANCE).entities().iterator();
        while (it.hasNext()) {
            panels.add(it.next());
        }
        return panels;
    }

    static PanelSceneObject sceneObject(Entity panel) {
        SceneObjectSystem registry = (SceneObjectSystem) MainActivity.instance.systemManager.getSystem(new ClassKey(SceneObjectSystem.class));
        CompletableFuture<?> future = registry.getOrCreateFuture(panel);
        return future == null ? null : (PanelSceneObject) future.getNow(null);
    }

    /** The view the panel shows. */
    public static View view(Entity panel) throws ReflectiveOperationException {
        Field rootView = PanelDisplay.class.getDeclaredField("rootView");
        rootView.setAccessible(true);
        return (View) rootView.get(sceneObject(panel).panelDisplay_);
    }

    static Pose pose(Entity entity) {
        Pose pose = ((Transform) ComponentPool.getPooledComponent(entity.dataModel, entity, Transform.class)).getTransform();
        return new Pose(new Vector3(pose.t.x, pose.t.y, pose.t.z), new Quaternion(pose.q.w, pose.q.x, pose.q.y, pose.q.z));
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(texts(group.getChildAt(i)));
            }
        }
        return texts;
    }

    /** The shown text view (a button is one) with this text. */
    public static TextView find(View view, String text) {
        if (view instanceof TextView found && view.getVisibility() == View.VISIBLE && found.getText().toString().equals(text)) {
            return found;
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Aims the controller at the middle of the view on the panel. */
    public static HitInfo aim(Entity controller, Entity panel, View target) {
        PanelSceneObject object = sceneObject(panel);
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float u = (at[0] + target.getWidth() / 2.0f) / object.panelSurface_.widthInPx;
        float v = (at[1] + target.getHeight() / 2.0f) / object.panelSurface_.heightInPx;
        return SpatialEngineStandIn.aimController(controller, object.handle, u, v);
    }
}

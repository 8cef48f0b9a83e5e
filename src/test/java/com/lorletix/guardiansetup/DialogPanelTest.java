/*
 * Tests that a setup dialog requested from SetupDialogMgr, reached through DialogHost, is shown on
 * one head-locked panel entity that the next request reuses and that dismissDialog() destroys.
 * Each test gets a fresh DialogHost from start() and closes it in close(). Tests call
 * host.frames(n) to run n frames so the scene systems act before anything is read. The show()
 * helper opens the confirm-floor dialog and returns the first panel, and most tests start from it.
 * The last test registers panels in four forms and checks that each one gets a display.
 */
package com.lorletix.guardiansetup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import app.scene.ComponentManager;
import app.scene.DefaultPanelRegistration;
import app.scene.PanelRegistration;

import com.meta.spatial.core.Entity;
import com.meta.spatial.core.Entity$Companion;
import com.meta.spatial.core.Pose;
import com.meta.spatial.core.Quaternion;
import com.meta.spatial.core.Vector3;
import com.meta.spatial.runtime.SpatialEngineStandIn;
import com.meta.spatial.toolkit.MeshCollision;
import com.meta.spatial.toolkit.Panel;
import com.meta.spatial.toolkit.Transform;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import kotlin.jvm.functions.Function2;

/** The setup dialog as a head-locked panel: shown, updated, dismissed and hidden by SetupDialogMgr. */
@RunWith(RobolectricTestRunner.class)
public class DialogPanelTest {
    /**
     * Created before each test and closed after it, so panels and engine objects do not carry over
     * between tests.
     */
    private DialogHost host;

    @After
    public void close() {
        host.close();
    }

    @Before
    public void start() {
        host = new DialogHost();
    }

    /**
     * Requests the confirm-floor dialog, which must be accepted, runs three frames so the panel
     * entity exists, and returns the first entry of host.panels(); the callers expect only one.
     */
    private Entity show() {
        assertTrue(host.dialogs.requestGuardianConfirmFloorDialog(false));
        host.frames(3);
        return host.panels().get(0);
    }

    @Test
    public void firstRequestShowsOneHeadLockedPanelWithTheDialog() throws Exception {
        Entity panel = show();
        assertEquals(1, host.panels().size());
        assertTrue(ComponentManager.hasComponent(ComponentManager.currentComponentManager(), panel, HeadLocked.class));
        assertTrue(DialogHost.texts(host.view(panel)).containsAll(List.of("Confirm floor height", "Confirm", "Redo", "Cancel")));
    }

    @Test
    public void secondRequestKeepsThePanelAndItsPoseAndShowsTheNewDialog() throws Exception {
        Entity panel = show();
        // The pose is read after the panel has settled, so the check below shows that the content
        // swap itself does not move it.
        host.frames(120); // HeadLockedSystem eases the new panel into place
        Pose pose = DialogHost.pose(panel);
        assertTrue(host.dialogs.requestGuardianOutsideRangeDialog());
        host.frames(1);
        // The list still holds the same entity, so the second dialog reuses the panel rather than
        // creating another.
        assertEquals(List.of(panel), host.panels());
        assertEquals(pose, DialogHost.pose(panel));
        List<String> texts = DialogHost.texts(host.view(panel));
        assertTrue(texts.contains("Out of range"));
        assertFalse(texts.contains("Confirm floor height"));
    }

    @Test
    public void dismissDestroysThePanelAndTheNextPanelTakesItsPose() {
        // With nothing shown, dismissDialog() reports false.
        assertFalse(host.dialogs.dismissDialog());
        Entity panel = show();
        // The handle is read before the dismiss, because the entity's scene object is gone
        // afterwards and the engine can only be queried by handle.
        long handle = host.sceneObject(panel).handle;
        Pose last = DialogHost.pose(panel);
        assertTrue(host.dialogs.dismissDialog());
        host.frames(2);
        assertTrue(host.panels().isEmpty());
        // The engine no longer knows the handle, so the panel's engine object was released and not
        // just hidden.
        assertNull(SpatialEngineStandIn.object(handle));
        // A second dismiss, with nothing shown, keeps the pose.
        assertFalse(host.dialogs.dismissDialog());
        // This new panel is created after the dismiss and starts at the pose its destroyed
        // predecessor last had.
        assertTrue(host.dialogs.requestGuardianOutsideRangeDialog());
        assertEquals(last, DialogHost.pose(host.panels().get(0)));
    }

    @Test
    public void visibilityHidesAndShowsThePanel() {
        long handle = host.sceneObject(show()).handle;
        // Two frames pass before each check so the visibility change reaches the engine object
        // behind the handle.
        host.dialogs.setDialogVisibility(false);
        host.frames(2);
        assertFalse(SpatialEngineStandIn.object(handle).visible);
        host.dialogs.setDialogVisibility(true);
        host.frames(2);
        assertTrue(SpatialEngineStandIn.object(handle).visible);
    }

    @Test
    public void thePanelTurnsWithTheViewer() {
        Entity panel = show();
        // A quarter turn about the vertical axis: the panel ends up 0.9 m along +x.
        SpatialEngineStandIn.setViewerPose(new Pose(new Vector3(0.0f, 1.6f, 0.0f), new Quaternion(0.70710677f, 0.0f, 0.70710677f, 0.0f)));
        // Ninety frames give HeadLockedSystem time to ease the panel round. The 0.05 m tolerance
        // allows for easing that has not fully finished.
        host.frames(90);
        Vector3 at = DialogHost.pose(panel).t;
        assertEquals(0.9f, at.x, 0.05f);
        assertEquals(0.0f, at.z, 0.05f);
    }

    @Test
    public void eachRegistrationFormGivesAPanel() {
        // One registration form each: a layout resource, a view creator, a panel intent and an
        // activity class. Each init is a Kotlin Function2 that fills in the registration through
        // set().
        List<Function2> inits = List.of(
                (r, e) -> set(r, reg -> reg.layoutResourceId = android.R.layout.simple_list_item_1),
                (r, e) -> set(r, reg -> reg.viewCreator = c -> new TextView((Context) c)),
                (r, e) -> set(r, reg -> reg.panelIntent = new Intent("com.lorletix.guardiansetup.PANEL")),
                (r, e) -> set(r, reg -> reg.activityClass = Activity.class));
        List<Entity> entities = new ArrayList<>();
        // Ids start at 1000. Each Panel component takes the same id as the registration made in
        // its loop pass, because id++ moves on only after the Panel has been built.
        int id = 1000;
        for (Function2 init : inits) {
            host.activity.registerPanel(new DefaultPanelRegistration(init, id));
            entities.add(Entity$Companion.createWithComponents(List.of(new Panel(MeshCollision.LineTest, id++), new Transform(new Pose()))));
        }
        host.frames(2);
        for (Entity entity : entities) {
            // A non-null panelDisplay_ on each entity's scene object shows that every registration
            // form produced a display.
            assertNotNull(host.sceneObject(entity).panelDisplay_);
        }
    }

    /**
     * Adapts a Java Consumer to the Kotlin Function2 contract: it casts the first argument to
     * PanelRegistration, applies the consumer to it and returns Unit.INSTANCE, because a Kotlin
     * lambda returning Unit must return that object.
     */
    private static Object set(Object registration, java.util.function.Consumer<PanelRegistration> source) {
        source.accept((PanelRegistration) registration);
        return Unit.INSTANCE;
    }
}

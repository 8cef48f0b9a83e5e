/*
 * Drives the confirm-floor dialog panel through DialogHost. Each test starts MainActivity, asks
 * SetupDialogMgr for the dialog, aims the right controller at a view and runs frames so the input
 * reaches the panel. It then reads what GuardianSetupEngineStandIn recorded. Trigger and B release
 * on Confirm both send "setFloorHeight", B release over the title sends nothing, and pointing at
 * the panel and then away reports a hit of true and then false.
 */
package com.lorletix.guardiansetup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.scene.ControllerButtons;

import com.lorletix.os.UnifiedTelemetryLogger;
import com.meta.spatial.core.Entity;
import com.meta.spatial.runtime.SpatialEngineStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A controller on the dialog panel: trigger clicks, B releases and hits reach the setup engine. */
@RunWith(RobolectricTestRunner.class)
public class DialogInputTest {
    private DialogHost host;
    private Entity panel;
    private Entity controller;

    @After
    public void close() {
        // Each activity is torn down after its test, so that the next @Before can start a fresh
        // one.
        host.close();
    }

    @Before
    public void showTheConfirmFloorDialog() {
        host = new DialogHost();
        host.dialogs.requestGuardianConfirmFloorDialog(false);
        // Three frames let the dialog's panel appear before panels().get(0) reads it; the dialog
        // is expected to be the only panel.
        host.frames(3);
        panel = host.panels().get(0);
        controller = SpatialEngineStandIn.Controllers.entity(SpatialEngineStandIn.Controllers.RIGHT);
    }

    private void aimAt(View target) {
        // The aim only counts once frames run, and two frames let the hit reach the panel and its
        // input be delivered.
        host.aim(controller, panel, target);
        host.frames(2);
    }

    /** The buttons the right controller holds from the next frame on. */
    private static void hold(int buttons) {
        SpatialEngineStandIn.Controllers.setButtons(SpatialEngineStandIn.Controllers.RIGHT, buttons);
    }

    @Test
    public void aimingAtAButtonAndPullingTheTriggerSendsItsLabel() throws Exception {
        aimAt(DialogHost.find(host.view(panel), "Confirm"));
        // Press and release each get their own frames, so the panel sees both and turns them into
        // one click.
        SpatialEngineStandIn.pressTrigger(controller);
        host.frames(2);
        SpatialEngineStandIn.releaseTrigger(controller);
        host.frames(2);
        assertEquals("setFloorHeight", GuardianSetupEngineStandIn.lastDialogResult());
    }

    @Test
    public void releasingBOnTheSelectedButtonPressesItAndLogsIt() throws Exception {
        View confirm = DialogHost.find(host.view(panel), "Confirm");
        aimAt(confirm);
        int reports = UnifiedTelemetryLogger.getInstance(host.activity).reports.size();
        // B is held for a frame while aimed at Confirm and then released; the release is what
        // presses the selected button.
        hold(ControllerButtons.ButtonB);
        aimAt(confirm);
        hold(0);
        aimAt(confirm);
        assertEquals("setFloorHeight", GuardianSetupEngineStandIn.lastDialogResult());
        assertTrue(UnifiedTelemetryLogger.getInstance(host.activity).reports.size() > reports);
    }

    @Test
    public void releasingBWithNoSelectedButtonDoesNothing() throws Exception {
        // The title is shown text but not a button, so no button is selected when B is released.
        View title = DialogHost.find(host.view(panel), "Confirm floor height");
        aimAt(title);
        hold(ControllerButtons.ButtonB);
        aimAt(title);
        hold(0);
        aimAt(title);
        assertNull(GuardianSetupEngineStandIn.lastDialogResult());
    }

    @Test
    public void pointingAtTheDialogReportsTheHit() throws Exception {
        aimAt(host.view(panel));
        assertEquals(Boolean.TRUE, GuardianSetupEngineStandIn.hitDialog());
        // After pointing away and two frames, the recorded hit turns from TRUE to FALSE.
        SpatialEngineStandIn.pointAway(controller);
        host.frames(2);
        assertEquals(Boolean.FALSE, GuardianSetupEngineStandIn.hitDialog());
    }
}

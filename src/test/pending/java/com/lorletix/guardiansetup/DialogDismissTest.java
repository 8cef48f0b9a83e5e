package com.lorletix.guardiansetup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.meta.spatial.core.Entity;
import com.meta.spatial.core.Pose;
import com.meta.spatial.runtime.SpatialEngineStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 10 job 3 (dismiss), split from DialogPanelTest: fails on the reused pose (see the report). */
@RunWith(RobolectricTestRunner.class)
public class DialogDismissTest {
    private DialogHost host;

    @After
    public void close() {
        host.close();
    }

    @Before
    public void start() {
        host = new DialogHost();
    }

    private Entity show() {
        assertTrue(host.dialogs.requestGuardianConfirmFloorDialog(false));
        host.frames(3);
        return host.panels().get(0);
    }

    @Test
    public void dismissDestroysThePanelAndTheNextPanelTakesItsPose() {
        Entity panel = show();
        long handle = host.sceneObject(panel).handle;
        Pose last = DialogHost.pose(panel);
        assertTrue(host.dialogs.dismissDialog());
        host.frames(2);
        assertTrue(host.panels().isEmpty());
        assertNull(SpatialEngineStandIn.object(handle));
        assertFalse(host.dialogs.dismissDialog());

        assertTrue(host.dialogs.requestGuardianOutsideRangeDialog());
        assertEquals(last, DialogHost.pose(host.panels().get(0)));
    }

}

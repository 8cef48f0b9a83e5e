/*
 * Launches MainActivity under Robolectric and checks how it starts, runs frames, drives the setup
 * engine and tears down. Frames are advanced by idling the paused main looper one FRAME_MS step at
 * a time, so the SystemClock times the engine records can be predicted exactly. The tests check
 * the registered features, components and systems, the order in which systems tick, and that the
 * engine gets the app's dialog manager and the play time. The last test follows the engine's done
 * callback through activity destruction and checks that everything is released. finish() destroys
 * each activity unless the test already did, so the next test can start its own.
 */
package com.lorletix.guardiansetup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import app.scene.ActiveActivityTracker;
import app.scene.DataModelEarlySystem;
import app.scene.DataModelLateSystem;
import app.scene.FollowSystem;
import app.scene.FollowableSystem;
import app.scene.GrabManager;
import app.scene.ObjectFactory;
import app.scene.PanelSystem;
import app.scene.SystemBase;
import app.scene.SystemManager;

import com.meta.spatial.core.Entity;
import com.meta.spatial.runtime.SpatialEngineStandIn;
import com.meta.spatial.toolkit.Material;
import com.meta.spatial.toolkit.Panel;
import com.meta.spatial.toolkit.Transform;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start: MainActivity, its VR host's start-up and frame loop, the setup engine, teardown. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * Taken from SpatialEngineStandIn so that one runFrames step moves the clock by exactly one
   * engine frame.
   */
  private static final long FRAME_MS = SpatialEngineStandIn.FRAME_INTERVAL_MS;

  private ActivityController<MainActivity> controller;
  private MainActivity activity;

  @Before
  public void launch() {
    // Robolectric's setup() takes the activity through create, start and resume, so the VR host is
    // running before any test body starts.
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    activity = controller.get();
  }

  /** One VR activity per process: each test's activity goes before the next one starts. */
  @After
  public void finish() {
    // The teardown test destroys the activity itself, and this guard stops it from being destroyed
    // a second time.
    if (!activity.isDestroyed) {
      activity.finish();
      controller.pause().stop().destroy();
    }
  }

  private static void runFrames(int count) {
    for (int i = 0; i < count; i++) {
      // idleFor moves the main looper's clock forward by one frame and runs every task that has
      // become due in that time.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
    }
  }

  /**
   * Joins the early, normal and late system lists in that order, so a single loop can check all of
   * them.
   */
  private static List<SystemBase> allSystems(SystemManager manager) {
    List<SystemBase> all = new ArrayList<>(manager.spatialEarlySystems);
    all.addAll(manager.systems);
    all.addAll(manager.spatialLateSystems);
    return all;
  }

  /**
   * Returns the position of the first system that is an instance of the type, or -1. A missing
   * GrabManager therefore fails the grab >= 0 check.
   */
  private static int indexOf(List<SystemBase> systems, Class<?> type) {
    for (int i = 0; i < systems.size(); i++) {
      if (type.isInstance(systems.get(i))) {
        return i;
      }
    }
    return -1;
  }

  @Test
  public void startRegistersTheFeaturesAndTicksEarlyNormalAndLateSystems() {
    assertSame(activity, MainActivity.instance);
    // MainActivity registers exactly three features.
    assertEquals(3, activity.featureManager.features.size());
    assertTrue(activity.componentManager.components.containsKey(ObjectFactory.classKeyOf(Transform.class)));
    assertTrue(activity.componentManager.components.containsKey(ObjectFactory.classKeyOf(Panel.class)));
    SystemManager systems = activity.systemManager;
    assertNotNull(systems.getSystem(ObjectFactory.classKeyOf(DataModelEarlySystem.class)));
    assertNotNull(systems.getSystem(ObjectFactory.classKeyOf(DataModelLateSystem.class)));

    runFrames(5);

    assertFalse(systems.spatialEarlySystems.isEmpty());
    assertFalse(systems.spatialLateSystems.isEmpty());
    for (SystemBase system : allSystems(systems)) {
      // After five frames, every system in the three lists must have run at least five times. The
      // failure message names the system that fell behind.
      assertTrue(system.getClass().getSimpleName(), system.executeCount >= 5);
    }
    // The running app ticks grab before followable before follow.
    List<SystemBase> order = systems.systems;
    int grab = indexOf(order, GrabManager.class);
    int followable = indexOf(order, FollowableSystem.class);
    int follow = indexOf(order, FollowSystem.class);
    assertTrue(order.toString(), grab >= 0 && grab < followable && followable < follow);
  }

  @Test
  public void theLauncherOpensMainActivityAndItsStartRunsTheFeaturesStartHooks() {
    Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
    // The first activity is torn down first, because only one VR activity may be alive in the
    // process.
    finish();
    // A marker entry is put in the texture cache under key -1. If it is gone after the relaunch,
    // the start hooks cleared the cache.
    Material.sceneTextureCache.put(-1, null);
    launch();
    assertFalse(Material.sceneTextureCache.containsKey(-1));
  }

  @Test
  public void theEngineRunsWithTheAppsDialogManagerAndIsTickedWithThePlayTime() {
    assertTrue(GuardianSetupEngineStandIn.requester() instanceof SetupDialogMgr);
    assertNotNull(GuardianSetupEngineStandIn.receiver());
    runFrames(1);
    // The first frame tells the engine that VR is ready exactly once.
    assertEquals(1, GuardianSetupEngineStandIn.vrReadyCount());

    // Baselines are taken here because earlier frames may already have ticked and rendered; only
    // the next three frames are counted.
    int ticked = GuardianSetupEngineStandIn.tickTimes().size();
    int rendered = GuardianSetupEngineStandIn.renderTimes().size();
    runFrames(3);
    List<Long> ticks = GuardianSetupEngineStandIn.tickTimes();
    List<Long> renders = GuardianSetupEngineStandIn.renderTimes();
    assertEquals(ticked + 3, ticks.size());
    assertEquals(rendered + 3, renders.size());
    long now = SystemClock.elapsedRealtime();
    // Ticks and renders are stamped with the current elapsedRealtime. With frame length F and now
    // N, the last three ticks read N-2F, N-F and N.
    assertEquals(now, (long) ticks.get(ticks.size() - 1));
    assertEquals(now, (long) renders.get(renders.size() - 1));
    assertEquals(now - 2 * FRAME_MS, (long) ticks.get(ticks.size() - 3));
  }

  @Test
  public void theEnginesDoneCallbackFinishesAndTheTeardownShutsTheEngineDownOnceAndReleasesThePeers() {
    NativeGuardianDialogReceiver receiver = GuardianSetupEngineStandIn.receiver();
    runFrames(2);
    // The requester is cast to SetupDialogMgr, which the previous test checks it is; the dialog
    // gives the activity a panel to release later.
    assertTrue(((SetupDialogMgr) GuardianSetupEngineStandIn.requester()).requestGuardianOutsideRangeDialog());
    runFrames(3);
    // Takes the first panel entity that PanelSystem knows about; it is the one that holds the
    // out-of-range dialog.
    Entity panel = ((PanelSystem) activity.systemManager.getSystem(ObjectFactory.classKeyOf(PanelSystem.class))).panelEntities_.iterator().next();
    long handle = DialogHost.sceneObject(panel).handle;
    assertNotNull(SpatialEngineStandIn.object(handle));
    // The engine is done: the callback the app gave init finishes the activity.
    GuardianSetupEngineStandIn.callback().invoke();
    assertTrue(activity.isFinishing());
    // Finishing only marks the activity as finishing. The controller must still run pause, stop
    // and destroy to start the teardown.
    controller.pause().stop().destroy();

    assertTrue(activity.isDestroyed);
    // After destroy, the panel's engine object is gone and the engine's app pointer is zero. The
    // setup engine was shut down exactly once, the receiver's native peer is invalid, and the
    // static instance and active-activity tracker are cleared.
    assertNull(SpatialEngineStandIn.object(handle));
    assertEquals(0L, SpatialEngineStandIn.appPtr());
    assertEquals(1, GuardianSetupEngineStandIn.shutdownCount());
    assertFalse(receiver.mHybridData.isValid());
    assertNull(MainActivity.instance);
    assertNull(ActiveActivityTracker.active);
  }
}

package app.scene;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.lorletix.guardiansetup.MainActivity;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** SystemManager orders the systems by their declared dependencies and refuses a missing one. */
@RunWith(RobolectricTestRunner.class)
public class SystemOrderTest {
  private ActivityController<MainActivity> controller;

  @After
  public void finish() {
    if (controller != null) {
      controller.get().finish();
      controller.pause().stop().destroy();
    }
  }

  @Test
  public void theRunningAppTicksGrabBeforeFollowableBeforeFollow() {
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(11));
    List<SystemBase> order = controller.get().systemManager.systems;
    int grab = indexOf(order, GrabManager.class);
    int followable = indexOf(order, FollowableSystem.class);
    int follow = indexOf(order, FollowSystem.class);
    assertTrue(order.toString(), grab >= 0 && grab < followable && followable < follow);
  }

  @Test
  public void aMissingRequiredDependencyIsRefusedWithItsName() {
    SystemManager manager = new SystemManager();
    manager.addSystem(new FollowableSystem());
    try {
      manager.sortSystems();
      fail("sorted without FollowSystem");
    } catch (RuntimeException e) {
      assertTrue(e.getMessage(), e.getMessage().contains("were not added to the DAG")
          && e.getMessage().contains("FollowSystem"));
    }
  }

  private static int indexOf(List<SystemBase> systems, Class<?> type) {
    for (int i = 0; i < systems.size(); i++) {
      if (type.isInstance(systems.get(i))) {
        return i;
      }
    }
    return -1;
  }
}

package app.scene;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SystemManager refuses to order the systems when a declared dependency is missing, and names it. */
@RunWith(RobolectricTestRunner.class)
public class SystemOrderTest {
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
}

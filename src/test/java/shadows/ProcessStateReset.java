package shadows;

import app.scene.ActiveActivityTracker;

import com.lorletix.guardiansetup.GuardianSetupEngineStandIn;
import com.lorletix.guardiansetup.MainActivity;
import com.meta.spatial.core.ShadowDataModel;
import com.meta.spatial.runtime.SpatialEngineStandIn;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

/**
 * Each test starts as a fresh process would: Robolectric calls this after every test, and it
 * clears what the engines' stand-ins keep and the app's process-wide state (the one VR activity
 * of the process, the running MainActivity), which a test that leaves its activity alive would
 * otherwise hand on to the next test in the same sandbox.
 */
public final class ProcessStateReset implements ShadowProvider {

  @Override
  public void reset(ClassTracker classTracker) {
    SpatialEngineStandIn.reset();
    ShadowDataModel.clearStores();
    GuardianSetupEngineStandIn.reset();
    ActiveActivityTracker.active = null;
    ActiveActivityTracker.activeIdentity = null;
    ActiveActivityTracker.currentActivity = null;
    MainActivity.instance = null;
  }

  @Override
  public String[] getProvidedPackageNames() {
    return new String[0];
  }

  @Override
  public Collection<Map.Entry<String, String>> getShadows() {
    return Collections.emptyList();
  }
}

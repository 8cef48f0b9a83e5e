/*
 * AppSystemActivity is an abstract VR activity base class that wires panel registrations into the
 * PanelSystem and sets up the runtime when the activity is created. registerPanel records each
 * registration by its id and installs a creator function in the panel system's panelCreator map.
 * onCreate runs the base setup first, then registers panels, registers the transform-parent link
 * attribute and applies the SECURE_LAYERS metadata flag. It also sets the performance level and
 * logs a summary. onDestroy unregisters every receiver in registeredReceivers before the base
 * teardown.
 */
package com.meta.spatial.toolkit;

import app.scene.ActiveActivityTracker;
import app.scene.AppContext;
import app.scene.AppSystemActivityCompanion;
import app.scene.EmptyLists;
import app.scene.LogCategory;
import app.scene.LogLevel;
import app.scene.Logger;
import app.scene.MapBuilder;
import app.scene.ObjectFactory;
import app.scene.PanelRegistration;
import app.scene.PanelRegistrationInvoker;
import app.scene.PanelSystem;
import app.scene.PerformanceLevel;
import app.scene.Preconditions;
import app.scene.SpatialLogger;
import app.scene.StringUtils;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.pm.ComponentInfo;
import android.os.BaseBundle;
import android.os.Bundle;

import com.meta.spatial.runtime.Scene;
import com.meta.spatial.runtime.VrActivity;

import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public abstract class AppSystemActivity extends VrActivity {
  public static final String SECURE_LAYERS = "com.meta.spatial.SECURE_LAYERS";

  public static final String TAG = "AppSystemActivity";

  public static final AppSystemActivityCompanion Companion = new AppSystemActivityCompanion(0);

  /**
   * Matches "matcolor:" followed by one or more digits; group 1 captures the digits. For example,
   * "matcolor:255" yields "255".
   */
  public static final Pattern matColorPattern = Pattern.compile("matcolor:([\\d]+)");

  public static final Logger logger;

  public List<? extends BroadcastReceiver> registeredReceivers = EmptyLists.INSTANCE;

  /**
   * Keyed by registrationId. This map is filled before the scene and context checks in
   * registerPanel run, so a failed check still leaves the entry here.
   */
  public final HashMap<Integer, PanelRegistration> panelRegistrations = ObjectFactory.newHashMap();

  static {
    LogCategory category = LogCategory.LIFECYCLE;
    String execTag = SpatialLogger.EXEC_TAG;
    logger = new Logger(category, "AppSystemActivity");
  }

  /**
   * The creator is stored in the PanelSystem's panelCreator map under the registration id.
   * Registering the same id again replaces the earlier creator in that map.
   */
  public final void registerPanel(final PanelRegistration registrationParam) {
    StringUtils.putValue(registrationParam, panelRegistrations, registrationParam.registrationId);
    AbstractMap panelCreator = ((PanelSystem) systemManager.getSystem(ObjectFactory.kotlinClass(PanelSystem.class))).panelCreator;
    Integer registrationId = registrationParam.registrationId;
    Scene scene = this.scene;
    AppContext spatialContext = this.spatialContext;
    // Both scene and spatialContext must already be set. The invoker built in the else branch
    // captures them, so this check fails early instead of handing null to a creator.
    Preconditions.checkAllNotNull(scene, spatialContext);
    Function1 creator;
    // A registration that brings its own creator gets prepare() called first and is then used
    // directly. Otherwise a PanelRegistrationInvoker is built from the context, the scene and the
    // registration.
    if (registrationParam.panelCreator != null) {
      registrationParam.prepare();
      creator = registrationParam.panelCreator;
      Preconditions.checkNotNull(creator);
    } else {
      creator = new PanelRegistrationInvoker(spatialContext, scene, registrationParam);
    }
    panelCreator.put(registrationId, creator);
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    try {
      super.onCreate(savedInstanceState);
      // A weak reference lets the tracker point at this activity without keeping it alive after it
      // is destroyed.
      ActiveActivityTracker.currentActivity = new WeakReference<>(this);
      EmptyLists panels = EmptyLists.INSTANCE;
      for (PanelRegistration registration : (Iterable<PanelRegistration>) panels) {
        registerPanel(registration);
      }
      spatial.getDataModel().registerLinkedEntityAttribute(TransformParent.entityId);
      getWindow().addFlags(131072);
      Class activityClass = getClass();
      String className = activityClass.getName();
      ComponentName componentName = new ComponentName(this, className);
      ComponentInfo activityInfo = getPackageManager().getActivityInfo(componentName, 128);
      BaseBundle metaData = activityInfo.applicationInfo.metaData;
      // metaData is null when the application declares no metadata. The flag is only applied when
      // the key is present, so without it the scene's secure-layer setting stays as it was.
      if (metaData != null && metaData.containsKey("com.meta.spatial.SECURE_LAYERS")) {
        scene.setSecureLayers(metaData.getBoolean("com.meta.spatial.SECURE_LAYERS"));
      }
      spatial.setPerformanceLevel(PerformanceLevel.SUSTAINED_HIGH);
      Logger logger = AppSystemActivity.logger;
      SpatialLogger spatialLogger = SpatialLogger.INSTANCE;
      LogLevel level = LogLevel.INFO;
      // The check runs before the log pairs are built, so nothing is allocated when INFO logging
      // is off.
      if (Logger.isEnabled(level, logger, spatialLogger)) {
        Pair activityPair = ObjectFactory.pair("activity", activityClass.getSimpleName());
        Pair panelCountPair = ObjectFactory.pair("panelCount", panels.size());
        Pair performancePair = ObjectFactory.pair("performanceLevel", "SUSTAINED_HIGH");
        Logger.log(level, logger, spatialLogger, "onCreate completed",
            MapBuilder.mapWithEntries("secureLayers",
                metaData != null ? metaData.getBoolean("com.meta.spatial.SECURE_LAYERS") : false,
                activityPair, panelCountPair, performancePair));
      }
    } catch (Throwable thrown) {
      // getActivityInfo can throw a checked exception that onCreate cannot declare. rethrow passes
      // it, or any other Throwable, on to the caller unchanged.
      throw rethrow(thrown);
    }
  }

  @Override
  public void onDestroy() {
    // Receivers are unregistered before the base teardown, while the activity can still unregister
    // them.
    for (BroadcastReceiver receiver : registeredReceivers) {
      unregisterReceiver(receiver);
    }
    super.onDestroy();
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to the type parameter is unchecked, so no cast happens at runtime. The declared
    // RuntimeException return type lets callers write "throw rethrow(e)", so the compiler treats
    // that path as ending there.
    throw (T) thrown;
  }
}

/*
 * Runs a VR activity around a native spatial session. onCreate reads the SDK version from manifest
 * meta-data, builds the feature list and loads the native library. It then claims the process-wide
 * active-activity slot, initialises the session with a fixed OpenXR extension list, and registers
 * each feature's components and systems with the shared ComponentManager and SystemManager.
 * Lifecycle callbacks and VR session events are then forwarded to the features inside trace
 * sections. onResume posts a Choreographer frame callback, and doFrame paces system ticks to the
 * scene's display rate and re-posts itself. destroyResources, reached from onPause, onStop or
 * onDestroy, releases system resources and the session at most once, guarded by isDestroyed.
 */
package com.meta.spatial.runtime;

import app.scene.ActiveActivityTracker;
import internal.ActivityFeature;
import internal.ActivityInputDeviceListener;
import internal.ActivityRecord;
import app.scene.AppContext;
import internal.ArrayHelper;
import internal.BaseHrefProvider;
import app.scene.ClassNameHelper;
import internal.ClassReference;
import internal.CollectionHelper;
import app.scene.ComponentManager;
import app.scene.ComponentManagerGetter;
import app.scene.ComponentRegistration;
import internal.ControllerCallback;
import internal.CursorSystem;
import app.scene.EmptyLists;
import app.scene.ErrorMessages;
import internal.FeatureManager;
import app.scene.IterableHelper;
import app.scene.LogCategory;
import app.scene.LogLevel;
import app.scene.Logger;
import app.scene.MapBuilder;
import internal.Maps;
import internal.MeshCache;
import app.scene.MeshManager;
import app.scene.MeshSystem;
import internal.NativeLibraries;
import app.scene.ObjectFactory;
import app.scene.PanelInputSystem;
import app.scene.PanelSystem;
import app.scene.Preconditions;
import app.scene.PriorityGroup;
import app.scene.SceneObjectSystem;
import internal.ScopeUtils;
import app.scene.SendRate;
import app.scene.SpatialDataModelProvider;
import app.scene.SpatialDefaults;
import app.scene.SpatialLogger;
import app.scene.SpatialSystemProvider;
import app.scene.SpatialSystemsProvider;
import app.scene.StringUtils;
import app.scene.SystemBase;
import app.scene.SystemClass;
import app.scene.SystemManager;
import app.scene.SystemManagerGetter;
import app.scene.SystemSource;
import app.scene.Tracing;
import internal.VrActivityCompanion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.hardware.input.InputManager;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.Choreographer;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.meta.spatial.core.DataModel;
import com.meta.spatial.core.Entity;
import com.meta.spatial.core.SpatialInterface;
import com.meta.spatial.toolkit.GLXFManager;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import kotlin.Pair;

/**
 * Base activity for VR applications built on the spatial SDK.
 *
 * <p>VrActivity creates the native spatial session, registers the features and their components
 * and systems, forwards the activity lifecycle to the features and drives the system loop from
 * Choreographer frame callbacks.</p>
 */
public abstract class VrActivity extends Activity implements Choreographer.FrameCallback {
  /**
   * Tag for the plain Android log line that reports the SDK version read in onCreate.
   */
  public static final String TAG = "VrActivity[j]";
  public static final VrActivityCompanion Companion = new VrActivityCompanion(0);
  /**
   * Lifecycle-category logger built in the static block below; every log call in this class first
   * checks isLoggable, so building the detail maps costs nothing when the level is off.
   */
  public static final Logger logger;
  /**
   * Base location handed out through {@code SpatialDefaults.getBaseHref}.
   */
  public String baseHref;
  /**
   * Milliseconds of frame time accumulated toward the next tick. doFrame adds each gap between
   * frames and, after a tick, keeps only the remainder modulo the frame interval, so it stays
   * below one interval between ticks.
   */
  public float errorMs;
  /**
   * Set after the first onResume has run notifySceneReady, so the scene-ready notification happens
   * once per instance however often the activity resumes.
   */
  public boolean hasReadied;
  /**
   * Registered with the input service in onCreate and unregistered in destroyResources.
   */
  public InputManager.InputDeviceListener inputDeviceListener;
  /**
   * Stays null when the input service is unavailable; destroyResources then skips unregistering
   * the listener.
   */
  public InputManager inputManager;
  /**
   * Set at the very start of destroyResources. It makes teardown run once, stops doFrame from
   * ticking or re-posting, and suppresses the feature pause, stop and destroy notifications
   * afterwards.
   */
  public boolean isDestroyed;
  /**
   * True while a Choreographer callback is pending. It prevents onResume and doFrame from both
   * posting, which would run doFrame twice for one vsync.
   */
  public boolean isFrameScheduled;
  /**
   * True between onResume and onPause. Systems tick only while it is set, and its value is passed
   * to spatial.tick each frame.
   */
  public boolean isResumed;
  /**
   * Set by onVRReady and cleared by onVRPause. Together with isResumed and vrPauseTime it decides
   * when doFrame stops re-posting itself.
   */
  public boolean isVrActive;
  /**
   * Choreographer timestamp of the previous doFrame. It is zero until the first frame, which makes
   * that first frame tick at once.
   */
  public long lastFrameTimeNanos;
  /**
   * Wall-clock milliseconds of the last onVRPause; doFrame keeps scheduling frames for 1000 ms
   * after this moment.
   */
  public long vrPauseTime;
  /**
   * Native session interface: created in the constructor, initialised in onCreate, destroyed in
   * destroyResources.
   */
  public SpatialInterface spatial;
  public final AppContext spatialContext;
  /**
   * Wraps the same spatial instance. onCreate attaches it to systemManager, and the frame interval
   * is derived from its displayRate.
   */
  public final Scene scene;
  /**
   * Receives every component registration from the features during onCreate.
   */
  public final ComponentManager componentManager;
  /**
   * Holds the system graph that doFrame ticks. It is bound to the scene in onCreate and may be
   * bound to only one scene.
   */
  public final SystemManager systemManager;
  /**
   * Starts with an empty list, so lifecycle hooks reached before onCreate iterate nothing.
   * onCreate replaces it, and that list's order is the order of every later hook and registration.
   */
  public FeatureManager featureManager;
  /**
   * UNKNOWN until the first session change. It is used only to log the previous state when
   * setSessionState records a new one.
   */
  public SessionState lastSessionState;
  /**
   * Device ids whose key and motion events the dispatch overrides consume instead of passing to
   * the view hierarchy.
   */
  public final Set<Integer> gameControllerDeviceIds;
  /**
   * Optional callback per device id. A registered device without an entry still has its events
   * consumed, but nothing receives them.
   */
  public final Map<Integer, ControllerCallback> pinnedControllers;

  static {
    LogCategory category = LogCategory.LIFECYCLE;
    logger = new Logger(category, "VrActivity");
  }

  /**
   * The fields are built in dependency order. spatial must exist first because the context and
   * scene are constructed around that same instance.
   */
  public VrActivity() {
    this.spatial = new SpatialInterface(0);
    spatialContext = new AppContext(this, this.spatial);
    scene = new Scene(this.spatial);
    componentManager = new ComponentManager();
    systemManager = new SystemManager();
    featureManager = new FeatureManager(EmptyLists.INSTANCE);
    lastSessionState = SessionState.UNKNOWN;
    gameControllerDeviceIds = new LinkedHashSet<>();
    pinnedControllers = ObjectFactory.newLinkedHashMap();
  }

  /**
   * Takes the next system and opens a trace section named after it.
   */
  public static SystemBase nextSystem(Iterator iterator) {
    SystemBase system = (SystemBase) iterator.next();
    Object systemName = system.systemName$delegate.getValue();
    Tracing.beginSection((String) systemName);
    return system;
  }

  /**
   * Returns the simple class name of the next feature, used only as a trace label.
   */
  public static String nextFeatureName(Iterator iterator) {
    return ((SystemSource) iterator.next()).getClass().getSimpleName();
  }

  /**
   * Builds an ordered two-entry map: the given pair first, then isFinishing. For example,
   * ("activity","Main") gives {activity=Main, isFinishing=false} while the activity is not
   * finishing.
   */
  public static LinkedHashMap withActivityInfo(Activity activity, Pair pair) {
    Pair[] pairs = new Pair[2];
    pairs[0] = pair;
    Boolean finishing = activity.isFinishing();
    pairs[1] = new Pair("isFinishing", finishing);
    return MapBuilder.linkedMapOf(pairs);
  }

  public static Pair activityFinishingPair(Activity activity) {
    Boolean finishing = activity.isFinishing();
    return new Pair("isFinishing", finishing);
  }

  public static Pair activityNamePair(Object obj) {
    String simpleName = obj.getClass().getSimpleName();
    return new Pair("activity", simpleName);
  }

  /**
   * Tears down in a fixed order. Features get onSpatialShutdown first, then the input listener is
   * removed and each system type frees its own objects. The native session and data model are
   * destroyed next, and last the process-wide tracker slot is released.
   */
  private final void destroyResources() {
    if (isDestroyed) {
      return;
    }
    // The flag is set before any work, so the later calls from onPause, onStop and onDestroy
    // return at once, even when an earlier attempt threw partway through.
    isDestroyed = true;
    SpatialLogger spatialLogger = SpatialLogger.INSTANCE;
    LogLevel logLevel = LogLevel.INFO;
    if (Logger.isLoggable(logLevel, logger, spatialLogger)) {
      Logger.log(
              logLevel,
              logger,
              spatialLogger,
              "Destroying VR resources",
              withActivityInfo(this, activityNamePair(this)));
    }
    if (Logger.isLoggable(logLevel, logger, spatialLogger)) {
      Logger.log(
              logLevel,
              logger,
              spatialLogger,
              "Spatial shutdown initiated",
              withActivityInfo(this, activityNamePair(this)));
    }
    // Features hear about shutdown while systems and the native session are still alive.
    runFeatureHooks(" onSpatialShutdown", SystemSource::onSpatialShutdown);
    if (inputManager != null) {
      inputManager.unregisterInputDeviceListener(inputDeviceListener);
    }
    // Sorting before iterating, as doFrame does, means teardown visits the same ordered systems a
    // tick would, including ones registered since the last sort.
    systemManager.sortSystems();
    for (SystemBase system : systemManager.systems) {
      LogCategory category = LogCategory.SYSTEM;
      if (spatialLogger.isLoggable(category, logLevel)) {
        Object systemName = system.systemName$delegate.getValue();
        Pair namePair = ObjectFactory.pairOf("systemName", systemName);
        spatialLogger.log(
                category,
                logLevel,
                "SPATIAL",
                "Destroying system",
                MapBuilder.mapOfEntryAndPair("systemClass", ClassNameHelper.simpleNameOf(system), namePair));
      }
      // Frees the triangle mesh, the cursor object if one was created, and the cursor mesh.
      // continue skips the remaining type checks for this system.
      if (system instanceof CursorSystem) {
        CursorSystem sys = (CursorSystem) system;
        sys.triMesh.destroy();
        SceneObject cursor = sys.cursor;
        if (cursor != null) {
          cursor.destroy();
        }
        sys.cursorMesh.destroy();
        continue;
      }
      if (system instanceof PanelSystem) {
        PanelSystem sys = (PanelSystem) system;
        SceneObjectSystem registry = SystemBase.getSceneObjectSystem(sys);
        // For each panel entity, the registry entry is dropped and its pending or finished scene
        // object is destroyed. Cancelling afterwards completes a still-pending future with a
        // CancellationException, so later completion is not observed.
        for (Object entityObject : sys.panelEntities_) {
          Entity entity = (Entity) entityObject;
          CompletableFuture future = registry.getOrCreateFuture(entity);
          registry.registeredSceneObjects.remove(entity);
          if (future != null) {
            SystemBase.destroyFutureObject(future);
            future.cancel(false);
          }
        }
        sys.panelEntities_.clear();
        continue;
      }
      if (system instanceof MeshSystem) {
        MeshManager meshManager = ((MeshSystem) system).meshManager;
        Log.i("MeshManager", "Destroying MeshManager");
        // The manager's scope is cancelled before its maps are walked.
        ScopeUtils.cancel(meshManager.scope);
        // Created render objects: each entry is removed from the scene-object registry. Only an
        // already-completed object is destroyed, since getNow(null) yields null for unfinished
        // futures, and every future is then cancelled.
        Iterator renderObjects = StringUtils.entryIterator(meshManager.createdRenderObjects_);
        while (renderObjects.hasNext()) {
          Map.Entry entry = ObjectFactory.nextEntry(renderObjects);
          Object key = entry.getKey();
          CompletableFuture future = (CompletableFuture) entry.getValue();
          SceneObjectSystem sceneObjectSystem = meshManager.sceneObjectSystem;
          sceneObjectSystem.registeredSceneObjects.remove(key);
          if (future != null) {
            SceneObject instance = (SceneObject) future.getNow(null);
            if (instance != null) {
              instance.destroy();
            }
            future.cancel(false);
          }
        }
        meshManager.createdRenderObjects_.clear();
        // Requested meshes get the same treatment: destroy the mesh if its future has completed,
        // then cancel the future.
        Iterator requestedMeshes = StringUtils.entryIterator(meshManager.requestedMeshes_);
        while (requestedMeshes.hasNext()) {
          Map.Entry entry = ObjectFactory.nextEntry(requestedMeshes);
          entry.getKey();
          CompletableFuture future = (CompletableFuture) entry.getValue();
          if (future != null) {
            SceneMesh instance = (SceneMesh) future.getNow(null);
            if (instance != null) {
              instance.destroy();
            }
            future.cancel(false);
          }
        }
        meshManager.requestedMeshes_.clear();
        // Other meshes hold finished meshes directly, not futures, so each is destroyed without a
        // null check.
        Iterator otherMeshes = StringUtils.entryIterator(meshManager.otherMeshes_);
        while (otherMeshes.hasNext()) {
          Map.Entry entry = ObjectFactory.nextEntry(otherMeshes);
          entry.getKey();
          ((SceneMesh) entry.getValue()).destroy();
        }
        meshManager.otherMeshes_.clear();
        // These are static cache fields; clearing them keeps a later activity in the same process
        // from reusing this one's download directory and fetcher.
        MeshCache.downloadDirectory = null;
        MeshCache.assetFetcher = null;
        Map files = MeshCache.files;
        // Delete the files that finished downloading
        for (CompletableFuture future : (Collection<CompletableFuture>) files.values()) {
          // Only completed downloads yield a path here; unfinished entries are skipped and dropped
          // by the clear below.
          String path = (String) future.getNow(null);
          if (path != null) {
            File file = new File(path);
            if (file.exists()) {
              file.delete();
            }
          }
        }
        files.clear();
        continue;
      }
      if (system instanceof PanelInputSystem) {
        PanelInputSystem sys = (PanelInputSystem) system;
        // The native input API is released only when the system has a scene object system;
        // lastEventId is reset either way.
        if (sys.sceneObjectSystem != null) {
          sys.nativeApi.release();
        }
        sys.lastEventId = null;
      }
    }
    // The finally releases the tracker slot even if native destruction throws, so a new VR
    // activity in this process can still pass the single-instance check in onCreate.
    try {
      spatial.destroy();
      spatial.getDataModel().destroy();
    } finally {
      ActiveActivityTracker.INSTANCE.clearIfActive(this);
    }
  }

  /** Runs the hook on each feature inside its own trace section, all within the FeatureManager's. */
  private void runFeatureHooks(String callLabel, Consumer<SystemSource> hook) {
    Tracing.beginSection("FeatureManager" + callLabel);
    try {
      for (SystemSource feature : (List<SystemSource>) featureManager.features) {
        Tracing.beginSection(StringUtils.simpleNameOf(feature) + callLabel);
        try {
          hook.accept(feature);
        } finally {
          Tracing.endSection();
        }
      }
    } finally {
      Tracing.endSection();
    }
  }

  /**
   * Emits a zero-length trace section labelled with the feature and call, marking where that
   * feature's turn falls in the sequence.
   */
  public static void traceFeatureCall(String featureName, String callLabel) {
    Tracing.beginSection(featureName + callLabel);
    Tracing.endSection();
  }

  /**
   * Brackets the per-feature markers between SCENE_READY executing and finished log events.
   * onResume calls it only on the first resume.
   */
  public void notifySceneReady() {
    SpatialLogger spatialLogger = SpatialLogger.INSTANCE;
    String activityName = StringUtils.simpleNameOf(this);
    spatialLogger.logExecuting("SCENE_READY", Maps.singletonMapOf("activity", activityName));
    Tracing.beginSection("FeatureManager onSceneReady");
    try {
      Iterator iterator = featureManager.features.iterator();
      while (iterator.hasNext()) {
        traceFeatureCall(nextFeatureName(iterator), " onSceneReady");
      }
    } finally {
      Tracing.endSection();
    }
    spatialLogger.logFinished("SCENE_READY", Maps.singletonMapOf("activity", activityName));
  }

  /**
   * Records a new OpenXR session state and logs the transition.
   *
   * @param state New session state
   */
  public void setSessionState(SessionState state) {
    SpatialLogger spatialLogger = SpatialLogger.INSTANCE;
    LogLevel logLevel = LogLevel.INFO;
    if (Logger.isLoggable(logLevel, logger, spatialLogger)) {
      Pair newState = ObjectFactory.pairOf("newState", state.name());
      Pair previousState = ObjectFactory.pairOf("previousState", lastSessionState.name());
      Pair activity = activityNamePair(this);
      Logger.log(
              logLevel,
              logger,
              spatialLogger,
              "OpenXR session state changed",
              MapBuilder.mapOfEntryAndThreePairs("isFinishing", isFinishing(), newState, previousState, activity));
    }
    lastSessionState = state;
  }

  @Override
  public final boolean dispatchGenericMotionEvent(MotionEvent event) {
    // Events from a registered game controller are always consumed, even when no callback is
    // pinned for that device. All other events go to super's dispatch.
    if (gameControllerDeviceIds.contains(event.getDeviceId())) {
      ControllerCallback inputFn = pinnedControllers.get(event.getDeviceId());
      if (inputFn != null) {
        // Motion events go in the first callback argument with a null key event; dispatchKeyEvent
        // passes the reverse.
        inputFn.invoke(event, null);
      }
      return true;
    }
    return super.dispatchGenericMotionEvent(event);
  }

  @Override
  public final boolean dispatchKeyEvent(KeyEvent event) {
    // Same consumption rule as motion events: a registered controller's key event never reaches
    // super, even with no pinned callback.
    if (gameControllerDeviceIds.contains(event.getDeviceId())) {
      ControllerCallback inputFn = pinnedControllers.get(event.getDeviceId());
      if (inputFn != null) {
        inputFn.invoke(null, event);
      }
      return true;
    }
    return super.dispatchKeyEvent(event);
  }

  /**
   * Converts the integer session state code to a SessionState value, UNKNOWN when none matches,
   * and passes it to setSessionState.
   *
   * @param stateValue Integer representation of the OpenXR session state
   */
  public void internalOnSessionStateChanged(int stateValue) {
    SessionState sessionState = null;
    for (SessionState s : SessionState.values()) {
      if (s.value == stateValue) {
        sessionState = s;
        break;
      }
    }
    if (sessionState == null) {
      sessionState = SessionState.UNKNOWN;
    }
    setSessionState(sessionState);
  }

  /**
   * Steps run in a fixed order: SDK version, feature list, native library, super.onCreate, the
   * single-instance check, input listener, data model and defaults, spatial.init, scene binding,
   * then feature validation and registration. Failures after the slot is claimed release it before
   * propagating, and the outer catch rethrows any throwable unchanged.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    try {
      // Stays "unknown" when the meta-data bundle or key is missing, or when the package lookup
      // fails; each case is only logged.
      String sdkVersion = "unknown";
      SpatialLogger spatialLogger = SpatialLogger.INSTANCE;
      Class<?> activityClass = getClass();
      String simpleName = activityClass.getSimpleName();
      Map activityInfo = Collections.singletonMap("activity", simpleName);
      spatialLogger.logExecuting("ACTIVITY_CREATE", activityInfo);
      LogLevel logLevel = LogLevel.INFO;
      if (Logger.isLoggable(logLevel, logger, spatialLogger)) {
        Logger.log(
                logLevel,
                logger,
                spatialLogger,
                "onCreate started",
                withActivityInfo(this, ObjectFactory.pairOf("activity", simpleName)));
      }
      try {
        PackageItemInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        BaseBundle metaData = appInfo.metaData;
        String version;
        // A missing bundle and a missing key both fall through to the same warning.
        if (metaData != null && (version = metaData.getString("com.meta.spatial.SDK_VERSION")) != null) {
          sdkVersion = version;
        } else {
          LogLevel warnLevel = LogLevel.WARN;
          if (Logger.isLoggable(warnLevel, logger, spatialLogger)) {
            spatialLogger.log(
                    logger.category,
                    warnLevel,
                    logger.scopeName,
                    "SDK version meta-data not found in merged manifest",
                    Preconditions.emptyMap());
          }
        }
      } catch (PackageManager.NameNotFoundException e) {
        LogLevel errorLevel = LogLevel.ERROR;
        if (Logger.isLoggable(errorLevel, logger, spatialLogger)) {
          Map packageInfo = Collections.singletonMap("packageName", getPackageName());
          Pair exceptionPair = ObjectFactory.pairOf("exception", ClassNameHelper.simpleNameOf(e));
          Pair messagePair = ObjectFactory.pairOf("exceptionMessage", e.getMessage());
          LinkedHashMap details = MapBuilder.mapOfEntryAndTwoPairs(
                  "stackTrace", Log.getStackTraceString(e), exceptionPair, messagePair);
          // The merged log map keeps insertion order: packageName, then stackTrace, exception and
          // exceptionMessage.
          AbstractMap merged = new LinkedHashMap<>(packageInfo);
          merged.putAll(details);
          Logger.log(
                  errorLevel,
                  logger,
                  spatialLogger,
                  "Failed to read application info for SDK version",
                  merged);
        }
      }
      Log.i(TAG, "Spatial SDK Version: " + sdkVersion);
      GLXFManager glxfManager = new GLXFManager(this);
      // The final order is SpatialSystemProvider, ActivityFeature, then SpatialSystemsProvider. It
      // governs the order of native-load notification, validation, registration and every later
      // lifecycle hook.
      List sourceSystems = Preconditions.listOf(
              new SpatialSystemsProvider(this, spatial, systemManager, glxfManager));
      SystemSource[] providers = new SystemSource[2];
      providers[0] = new SpatialSystemProvider(spatial);
      providers[1] = new ActivityFeature(this);
      ArrayList sources = IterableHelper.plus(ArrayHelper.asList(providers), sourceSystems);
      featureManager = new FeatureManager(sources);
      // The library is loaded before onNativeLibrariesLoaded reaches any feature and before
      // spatial.init runs.
      NativeLibraries.loadLibrary("MetaSpatialSDK");
      for (SystemSource feature : (List<SystemSource>) featureManager.features) {
        feature.onNativeLibrariesLoaded();
      }
      super.onCreate(savedInstanceState);
      ActiveActivityTracker tracker = ActiveActivityTracker.INSTANCE;
      // Check and claim happen under the tracker's lock. A second instance, detected by a
      // different identity hash, throws instead of overwriting the record. The same instance
      // passes. A held slot without an identity also throws.
      synchronized (tracker) {
        int identityHashCode = System.identityHashCode(this);
        int myPid = android.os.Process.myPid();
        String name = activityClass.getName();
        int taskId = getTaskId();
        boolean taskRoot = isTaskRoot();
        Intent intent = getIntent();
        // Intent flags are recorded as hex text, for example flags 255 become "0xff"; a missing
        // intent records "0x0".
        String flags = Integer.toString(intent != null ? intent.getFlags() : 0, 16);
        String hexFlags = "0x" + flags;
        ActivityRecord record = new ActivityRecord(name, hexFlags, myPid, taskId, taskRoot);
        ActivityRecord active = ActiveActivityTracker.active;
        if (active != null) {
          Number activeIdentity = ActiveActivityTracker.activeIdentity;
          if (activeIdentity == null || activeIdentity.intValue() != identityHashCode) {
            throw StringUtils.newIllegalState(record, " current=",
                    new StringBuilder().append("Multiple VR activities in same process. existing=").append(active));
          }
        }
        ActiveActivityTracker.active = record;
        ActiveActivityTracker.activeIdentity = identityHashCode;
      }
      // Anything thrown from here to the end of registration releases the tracker slot this
      // instance just claimed, so a retry or another activity can take it.
      try {
        InputManager service = (InputManager) getSystemService(Context.INPUT_SERVICE);
        inputManager = service;
        ActivityInputDeviceListener listener = new ActivityInputDeviceListener(this);
        inputDeviceListener = listener;
        // A missing input service is logged as an error, and creation continues without controller
        // input.
        if (service != null) {
          service.registerInputDeviceListener(listener, null);
        } else {
          LogLevel errorLevel = LogLevel.ERROR;
          if (Logger.isLoggable(errorLevel, logger, spatialLogger)) {
            spatialLogger.log(
                    logger.category,
                    errorLevel,
                    logger.scopeName,
                    "InputManager unavailable - game controller input will not work",
                    Preconditions.emptyMap());
          }
        }
        // The SpatialDefaults hooks are static and point at this activity, so code that consults
        // them resolves to this instance's data model, managers and base location.
        spatial.dataModel = DataModel.Companion.create();
        SpatialDefaults.getDataModel = new SpatialDataModelProvider(this);
        SpatialDefaults.getComponentManager = new ComponentManagerGetter(this);
        SpatialDefaults.getSystemManager = new SystemManagerGetter(this);
        SpatialDefaults.getBaseHref = new BaseHrefProvider(this);
        final String[] extensionNames = {
                "XR_KHR_opengl_es_enable",
                "XR_KHR_android_thread_settings",
                "XR_KHR_composition_layer_color_scale_bias",
                "XR_FB_composition_layer_image_layout",
                "XR_FB_composition_layer_alpha_blend",
                "XR_OCULUS_common_reference_spaces",
                "XR_FB_display_refresh_rate",
                "XR_FB_composition_layer_proxy",
                "XR_FBX1_device_settings",
                "XR_EXT_hand_tracking",
                "XR_FB_hand_tracking_mesh",
                "XR_FB_hand_tracking_aim",
                "XR_FB_overlay",
                "XR_FB_swapchain_extra_buffer_count",
                "XR_FB_common_events",
                "XR_FB_spatial_entity",
                "XR_FB_spatial_entity_query",
                "XR_METAI_spatial_entity_query_source",
                "XR_FB_spatial_entity_storage",
                "XR_FB_spatial_entity_container",
                "XR_METAX1_room_entity_info",
                "XR_FB_scene",
                "XR_FBX2_scene_creation",
                "XR_METAX2_spatial_entity_room_mesh",
                "XR_METAI_scene_creation",
                "XR_METAX1_spatial_entity_mesh",
                "XR_META_spatial_entity_persistence",
                "XR_METAI_spatial_entity_external_package_name",
                "XR_META_spatial_entity_discovery",
                "XR_FB_passthrough",
                "XR_METAI_guardian_freespace",
                "XR_METAI_localization_tracker",
                "XR_FBX1_plane",
                "XR_FBX1_plane_private",
                "XR_META_simultaneous_hands_and_controllers",
                "XR_EXT_hand_interaction",
                "XR_FB_touch_controller_pro",
                "XR_META_touch_controller_plus",
        };
        List definitelyRequiredExtensions = ArrayHelper.asList(extensionNames);
        ArrayList extensions = ObjectFactory.newArrayList();
        for (Object each : featureManager.features) {
          CollectionHelper.addAll(EmptyLists.INSTANCE, extensions);
        }
        // The list passed to spatial.init holds names collected per feature, followed by the fixed
        // required list.
        ArrayList extensions_ = IterableHelper.plus(IterableHelper.toList(extensions), definitelyRequiredExtensions);
        spatial.init(this, false, 1.0F, extensions_);
        // Static field: audio assets created afterwards use this activity's session.
        SceneAudioAsset.spatialInterface = spatial;
        // A SystemManager may be bound to one scene only; a second binding throws before any
        // registration.
        if (systemManager.scene != null) {
          throw ErrorMessages.newStateException(
                  ClassNameHelper.simpleNameOf(systemManager), " is already part of a scene.");
        }
        systemManager.scene = scene;
        Tracing.beginSection("FeatureManager onCreate");
        try {
          Collection registered = new LinkedHashSet<>();
          Collection missing = new LinkedHashSet<>();
          Iterator iterator = featureManager.features.iterator();
          // Validation pass. A feature class seen twice throws. A dependency not yet registered
          // goes into missing, and is removed when that class is registered later in the loop, so
          // only classes never registered remain and fail below.
          while (iterator.hasNext()) {
            Class<?> featureClass = ((SystemSource) iterator.next()).getClass();
            if (registered.contains(ObjectFactory.classReferenceOf(featureClass))) {
              StringBuilder builder = new StringBuilder().append("Duplicate feature: ");
              throw ObjectFactory.newException(
                      StringUtils.appendAndBuild(ObjectFactory.classReferenceOf(featureClass), builder));
            }
            // Collect dependencies not registered before this feature
            for (Object dependency : EmptyLists.INSTANCE) {
              if (!registered.contains(dependency)) {
                missing.add(dependency);
              }
            }
            registered.add(ObjectFactory.classReferenceOf(featureClass));
            if (missing.contains(ObjectFactory.classReferenceOf(featureClass))) {
              missing.remove(ObjectFactory.classReferenceOf(featureClass));
            }
          }
          if (!missing.isEmpty()) {
            // Missing class references are joined with ", " into one exception message.
            throw ErrorMessages.newStateException(
                    "Missing dependency(ies) ", IterableHelper.joinToString(", ", "", "", missing, null));
          }
          for (SystemSource feature : (List<SystemSource>) featureManager.features) {
            String featureName = StringUtils.simpleNameOf(feature);
            Tracing.beginSection(featureName + " Register");
            try {
              for (ComponentRegistration registration : (List<ComponentRegistration>) feature.getComponents()) {
                SystemClass clazz = registration.clazz;
                // getCanonicalName is null for local and anonymous classes, so such components
                // register under the empty name.
                String name = ClassNameHelper.canonicalNameOf(((ClassReference) clazz).javaClass);
                if (name == null) {
                  name = "";
                }
                SendRate sendRate = registration.sendRate;
                componentManager.registerComponent(registration.companionObjectInstance, sendRate, name, clazz);
              }
              // Each system is bound to systemManager and added to the graph in a priority group.
              // Regular systems go in NORMAL, early and data-model systems in EARLY, late ones in
              // LATE. The needs-sorting flag makes the next sortSystems, in onPostResume or a
              // frame, rebuild the order.
              for (SystemBase system : (List<SystemBase>) feature.getSystems()) {
                system.setSystemManager(systemManager);
                systemManager.systemDAG.addSystem(PriorityGroup.NORMAL, system);
                systemManager.systemsNeedSorting = true;
              }
              for (SystemBase system : (List<SystemBase>) feature.getEarlySystems()) {
                system.setSystemManager(systemManager);
                systemManager.systemDAG.addSystem(PriorityGroup.EARLY, system);
                systemManager.systemsNeedSorting = true;
              }
              // The data-model systems (the setup engine's tick, the scene objects, meshes and
              // panels) run early too.
              for (SystemBase system : (List<SystemBase>) feature.getDataModelSystems()) {
                system.setSystemManager(systemManager);
                systemManager.systemDAG.addSystem(PriorityGroup.EARLY, system);
                systemManager.systemsNeedSorting = true;
              }
              for (SystemBase system : (List<SystemBase>) feature.getLateSystems()) {
                system.setSystemManager(systemManager);
                systemManager.systemDAG.addSystem(PriorityGroup.LATE, system);
                systemManager.systemsNeedSorting = true;
              }
            } finally {
              Tracing.endSection();
            }
            // The marker is recorded after the feature's components and systems are all
            // registered.
            traceFeatureCall(featureName, " OnCreate");
          }
        } finally {
          Tracing.endSection();
        }
      } catch (Throwable t) {
        tracker.clearIfActive(this);
        throw t;
      }
    } catch (Throwable undeclared) {
      // rethrow propagates the original throwable, checked or not, without wrapping it.
      throw rethrow(undeclared);
    }
  }

  /**
   * Feature destroy markers are skipped when an earlier onPause or onStop on a finishing activity
   * already tore everything down; destroyResources is then a no-op. super.onDestroy runs last.
   */
  @Override
  public void onDestroy() {
    SpatialLogger spatialLogger = SpatialLogger.INSTANCE;
    LogLevel logLevel = LogLevel.INFO;
    if (Logger.isLoggable(logLevel, logger, spatialLogger)) {
      Pair activity = activityNamePair(this);
      Pair finishing = activityFinishingPair(this);
      Logger.log(
              logLevel,
              logger,
              spatialLogger,
              "onDestroy",
              MapBuilder.mapOfEntryAndTwoPairs("wasDestroyed", isDestroyed, activity, finishing));
    }
    if (!isDestroyed) {
      Tracing.beginSection("FeatureManager onDestroy");
      try {
        Iterator iterator = featureManager.features.iterator();
        while (iterator.hasNext()) {
          traceFeatureCall(nextFeatureName(iterator), " onDestroy");
        }
      } finally {
        Tracing.endSection();
      }
    }
    destroyResources();
    super.onDestroy();
  }

  /**
   * Called when the headset is put on; logs the event.
   */
  public void onHMDMounted() {
    SpatialLogger spatialLogger = SpatialLogger.INSTANCE;
    LogLevel logLevel = LogLevel.INFO;
    if (Logger.isLoggable(logLevel, logger, spatialLogger)) {
      Logger.log(
              logLevel,
              logger,
              spatialLogger,
              "HMD mounted - user wearing headset",
              withActivityInfo(this, activityNamePair(this)));
    }
  }

  /**
   * Called when the headset is taken off; logs the event.
   */
  public void onHMDUnmounted() {
    SpatialLogger spatialLogger = SpatialLogger.INSTANCE;
    LogLevel logLevel = LogLevel.INFO;
    if (Logger.isLoggable(logLevel, logger, spatialLogger)) {
      Logger.log(
              logLevel,
              logger,
              spatialLogger,
              "HMD unmounted - user removed headset",
              withActivityInfo(this, activityNamePair(this)));
    }
  }

  /**
   * Clearing isResumed makes following frames skip system ticks, while spatial.tick still runs
   * with false. A finishing activity is torn down here rather than waiting for onDestroy.
   */
  @Override
  public final void onPause() {
    SpatialLogger spatialLogger = SpatialLogger.INSTANCE;
    LogLevel logLevel = LogLevel.INFO;
    if (Logger.isLoggable(logLevel, logger, spatialLogger)) {
      Pair activity = activityNamePair(this);
      Pair finishing = activityFinishingPair(this);
      Pair changing = ObjectFactory.pairOf("isChangingConfigurations", isChangingConfigurations());
      Logger.log(
              logLevel,
              logger,
              spatialLogger,
              "onPause",
              MapBuilder.mapOfEntryAndThreePairs(
                      "audioPauseMode", AudioPauseMode.ACTIVITY_FOCUS.name(), activity, finishing, changing));
    }
    super.onPause();
    isResumed = false;
    scene.setAudioFocused$xplat_aether_libs_aether_CoreAndRuntime(false);
    if (!isDestroyed) {
      Tracing.beginSection("FeatureManager onPauseActivity");
      try {
        Iterator iterator = featureManager.features.iterator();
        while (iterator.hasNext()) {
          traceFeatureCall(nextFeatureName(iterator), " onPauseActivity");
        }
      } finally {
        Tracing.endSection();
      }
    }
    if (isFinishing()) {
      destroyResources();
    }
  }

  @Override
  public final void onPostResume() {
    SpatialLogger spatialLogger = SpatialLogger.INSTANCE;
    LogLevel logLevel = LogLevel.INFO;
    if (Logger.isLoggable(logLevel, logger, spatialLogger)) {
      Logger.log(
              logLevel,
              logger,
              spatialLogger,
              "onPostResume",
              withActivityInfo(this, ObjectFactory.pairOf("activity", StringUtils.simpleNameOf(this))));
    }
    super.onPostResume();
    systemManager.sortSystems();
    Map activityInfo = Collections.singletonMap("activity", StringUtils.simpleNameOf(this));
    spatialLogger.logFinished("ACTIVITY_CREATE", activityInfo);
  }

  /**
   * Only logs the recenter with the activity name, finishing state and whether the user asked for
   * it.
   */
  public void onRecenter(boolean isUserInitiated) {
    SpatialLogger spatialLogger = SpatialLogger.INSTANCE;
    LogLevel logLevel = LogLevel.INFO;
    if (Logger.isLoggable(logLevel, logger, spatialLogger)) {
      Pair activity = activityNamePair(this);
      Pair userInitiated = ObjectFactory.pairOf("isUserInitiated", isUserInitiated);
      Logger.log(
              logLevel,
              logger,
              spatialLogger,
              "Recenter event",
              MapBuilder.mapOfEntryAndTwoPairs("isFinishing", isFinishing(), activity, userInitiated));
    }
  }

  @Override
  public final void onResume() {
    SpatialLogger spatialLogger = SpatialLogger.INSTANCE;
    LogLevel logLevel = LogLevel.INFO;
    if (Logger.isLoggable(logLevel, logger, spatialLogger)) {
      Pair activity = activityNamePair(this);
      Pair finishing = activityFinishingPair(this);
      Logger.log(
              logLevel,
              logger,
              spatialLogger,
              "onResume",
              MapBuilder.mapOfEntryAndTwoPairs("hasReadied", hasReadied, activity, finishing));
    }
    super.onResume();
    // Scene-ready runs before the first feature onResume markers and only on the first resume.
    if (!hasReadied) {
      notifySceneReady();
      hasReadied = true;
    }
    isResumed = true;
    scene.setAudioFocused$xplat_aether_libs_aether_CoreAndRuntime(true);
    Tracing.beginSection("FeatureManager onResume");
    try {
      Iterator iterator = featureManager.features.iterator();
      while (iterator.hasNext()) {
        traceFeatureCall(nextFeatureName(iterator), " onResume");
      }
    } finally {
      Tracing.endSection();
    }
    // The isFrameScheduled guard keeps a resume from posting while doFrame's own callback is still
    // pending.
    if (!isFrameScheduled) {
      isFrameScheduled = true;
      Choreographer.getInstance().postFrameCallback(this);
    }
  }

  @Override
  public final void onStart() {
    SpatialLogger spatialLogger = SpatialLogger.INSTANCE;
    LogLevel logLevel = LogLevel.INFO;
    if (Logger.isLoggable(logLevel, logger, spatialLogger)) {
      Pair activity = activityNamePair(this);
      Pair finishing = activityFinishingPair(this);
      Logger.log(
              logLevel,
              logger,
              spatialLogger,
              "onStart",
              MapBuilder.mapOfEntryAndTwoPairs(
                      "isChangingConfigurations", isChangingConfigurations(), activity, finishing));
    }
    super.onStart();
    // Features receive onStart after the platform's onStart has run.
    runFeatureHooks(" onStart", SystemSource::onStart);
  }

  @Override
  public final void onStop() {
    SpatialLogger spatialLogger = SpatialLogger.INSTANCE;
    LogLevel logLevel = LogLevel.INFO;
    if (Logger.isLoggable(logLevel, logger, spatialLogger)) {
      Logger.log(
              logLevel,
              logger,
              spatialLogger,
              "onStop",
              withActivityInfo(this, activityNamePair(this)));
    }
    super.onStop();
    // Stop hooks are skipped once torn down, and a finishing activity is torn down here.
    if (!isDestroyed) {
      runFeatureHooks(" onStopActivity", SystemSource::onStop);
    }
    if (isFinishing()) {
      destroyResources();
    }
  }

  /**
   * Called when the VR session is paused; notifies the features and records the pause time.
   */
  public void onVRPause() {
    SpatialLogger spatialLogger = SpatialLogger.INSTANCE;
    LogLevel logLevel = LogLevel.INFO;
    if (Logger.isLoggable(logLevel, logger, spatialLogger)) {
      Logger.log(
              logLevel,
              logger,
              spatialLogger,
              "VR session paused - exiting immersive mode",
              withActivityInfo(this, activityNamePair(this)));
    }
    Tracing.beginSection("FeatureManager onVRPause");
    try {
      Iterator iterator = featureManager.features.iterator();
      while (iterator.hasNext()) {
        traceFeatureCall(nextFeatureName(iterator), " onVRPause");
      }
    } finally {
      Tracing.endSection();
    }
    // The pause time starts the 1000 ms window during which doFrame keeps re-posting after VR
    // pauses.
    vrPauseTime = System.currentTimeMillis();
    isVrActive = false;
  }

  /**
   * Called when the VR session becomes ready; marks VR as active and notifies the features.
   */
  public void onVRReady() {
    // The flag is set before notifying features, so a frame during this call already counts VR as
    // active.
    isVrActive = true;
    SpatialLogger spatialLogger = SpatialLogger.INSTANCE;
    String activityName = StringUtils.simpleNameOf(this);
    Map activityInfo = Collections.singletonMap("activity", activityName);
    spatialLogger.logFinished("VR_READY", activityInfo);
    LogLevel logLevel = LogLevel.INFO;
    if (Logger.isLoggable(logLevel, logger, spatialLogger)) {
      Logger.log(
              logLevel,
              logger,
              spatialLogger,
              "VR session ready - entering immersive mode",
              withActivityInfo(this, ObjectFactory.pairOf("activity", activityName)));
    }
    Tracing.beginSection("FeatureManager onVRReady");
    try {
      Iterator iterator = featureManager.features.iterator();
      while (iterator.hasNext()) {
        traceFeatureCall(nextFeatureName(iterator), " onVRReady");
      }
    } finally {
      Tracing.endSection();
    }
  }

  /**
   * Sets the base location handed out through {@code SpatialDefaults.getBaseHref}.
   *
   * @param href The base location
   */
  public void setBaseHref(String href) {
    baseHref = href;
  }

  /**
   * Paces ticks to scene.displayRate. At rate 72 the interval is 13.89 ms; with 8.33 ms vsync gaps
   * the first frame ticks and leaves 0. Then 8.33 falls short of 13.75, 16.67 ticks and keeps
   * 2.78, 11.11 waits, and 19.44 ticks and keeps 5.56.
   */
  @Override
  public final void doFrame(long frameTimeNanos) {
    try {
      Tracing.beginSection("doFrame");
      try {
        // Returning here also skips re-posting, so the frame loop ends once the activity finishes
        // or is destroyed.
        if (isFinishing() || isDestroyed) {
          return;
        }
        // Cleared before any work so the re-post at the end of this frame can go ahead.
        isFrameScheduled = false;
        float intervalMs = 1000.0F / scene.displayRate;
        long previousFrameTimeNanos = this.lastFrameTimeNanos;
        float accumulatedMs;
        if (previousFrameTimeNanos != 0L) {
          accumulatedMs = errorMs + (frameTimeNanos - previousFrameTimeNanos) / 1E06F;
          errorMs = accumulatedMs;
        } else {
          // The first frame has no previous timestamp, so a full interval is assumed and it ticks
          // at once.
          errorMs = intervalMs;
          accumulatedMs = intervalMs;
        }
        this.lastFrameTimeNanos = frameTimeNanos;
        // Run a tick only once at least 99% of the frame interval has accumulated
        if (accumulatedMs >= 0.99F * intervalMs) {
          Tracing.beginSection("execute");
          try {
            // Systems run only while resumed; spatial.tick below still runs and is told whether
            // the activity is resumed.
            if (isResumed) {
              Tracing.beginSection("onSceneTick");
              try {
                Tracing.beginSection("SystemManager execute");
                try {
                  // Sorting on every tick picks up systems registered since the last sort.
                  systemManager.sortSystems();
                  Tracing.beginSection("Early Systems (Spatial SDK specific)");
                  try {
                    Iterator it = systemManager.spatialEarlySystems.iterator();
                    while (it.hasNext()) {
                      SystemBase system = nextSystem(it);
                      try {
                        // executeCount is bumped before tick, so a tick that throws is still
                        // counted.
                        system.executeCount += 1L;
                        system.tick();
                      } finally {
                        Tracing.endSection();
                      }
                    }
                  } finally {
                    Tracing.endSection();
                  }
                  Tracing.beginSection("Systems execute");
                  try {
                    Iterator it = systemManager.systems.iterator();
                    while (it.hasNext()) {
                      SystemBase system = nextSystem(it);
                      try {
                        system.executeCount += 1L;
                        system.tick();
                      } finally {
                        Tracing.endSection();
                      }
                    }
                  } finally {
                    Tracing.endSection();
                  }
                  Tracing.beginSection("Systems lateExecute");
                  try {
                    // Any unordered system fails here, its name is not initialized
                    Iterator dagIt = systemManager.unorderedSystems.iterator();
                    if (dagIt.hasNext()) {
                      dagIt.next();
                      throw ObjectFactory.uninitializedPropertyException("systemName$delegate");
                    }
                  } finally {
                    Tracing.endSection();
                  }
                  Tracing.beginSection("Late Systems (Spatial SDK specific)");
                  try {
                    Iterator spIt = systemManager.spatialLateSystems.iterator();
                    while (spIt.hasNext()) {
                      SystemBase system = nextSystem(spIt);
                      try {
                        system.executeCount += 1L;
                        system.tick();
                      } finally {
                        Tracing.endSection();
                      }
                    }
                  } finally {
                    Tracing.endSection();
                  }
                } finally {
                  Tracing.endSection();
                }
              } finally {
                Tracing.endSection();
              }
            }
            spatial.tick(isResumed);
            // The remainder carries leftover time into the next frame, keeping the average tick
            // rate at displayRate despite vsync mismatch.
            errorMs %= intervalMs;
          } finally {
            Tracing.endSection();
          }
        }
      } finally {
        Tracing.endSection();
      }
      // Re-posting stops once the activity is neither resumed nor in VR and at least 1000 ms have
      // passed since the VR pause; onResume starts the loop again.
      if (!isResumed && !isVrActive && System.currentTimeMillis() - vrPauseTime >= 1000L) {
        SpatialLogger spatialLogger = SpatialLogger.INSTANCE;
        LogLevel logLevel = LogLevel.DEBUG;
        if (Logger.isLoggable(logLevel, logger, spatialLogger)) {
          Pair resumedPair = ObjectFactory.pairOf("isResumed", isResumed);
          Pair vrActivePair = ObjectFactory.pairOf("isVrActive", isVrActive);
          Logger.log(
                  logLevel,
                  logger,
                  spatialLogger,
                  "Frame scheduling paused",
                  MapBuilder.mapOfEntryAndTwoPairs(
                          "msSinceVrPause", System.currentTimeMillis() - vrPauseTime, resumedPair, vrActivePair));
        }
        return;
      }
      // Posts the next frame unless a callback is already pending.
      if (!isFrameScheduled) {
        isFrameScheduled = true;
        Choreographer.getInstance().postFrameCallback(this);
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * T is inferred as an unchecked exception at each call site, so any throwable leaves unwrapped.
   * The return type lets callers write throw rethrow(t), which the compiler treats as ending the
   * block.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

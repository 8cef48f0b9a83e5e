package com.lorletix.guardiansetup;

import android.content.Context;
import com.facebook.jni.HybridData;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native setup engine "guardiansetup" (libguardiansetup), which can't be had. Its
 * nested Robolectric shadows answer the natives of NativeGuardianSetupService,
 * NativeGuardianSetupSystem, NativeRenderSystem and NativeGuardianDialogReceiver: init keeps what
 * the app hands the engine, and the other calls record what they get, readable through the static
 * accessors below. The engine's own flow is not rebuilt: the start's example and the tests play its
 * part by calling the kept requester as the engine would. ISetupDialogRequesterImpl has no shadow:
 * with no engine behind it, Robolectric's default for its natives (false, or nothing) stands.
 */
public final class GuardianSetupEngineStandIn {

  private static Context context;
  private static long initTimeMs;
  private static ISetupDialogRequester requester;
  private static String previousDump;
  private static NativeGuardianDialogReceiver receiver;
  private static Function0<Unit> callback;
  private static int shutdownCount;
  private static int vrReadyCount;
  private static Integer currentUser;
  private static List<Object> lastDumpProps;
  private static final List<String> dialogResults = new ArrayList<>();
  private static Boolean hitDialog;
  private static final List<Long> tickTimes = new ArrayList<>();
  private static final List<Long> renderTimes = new ArrayList<>();

  private GuardianSetupEngineStandIn() {}

  public static Context context() {
    return context;
  }

  public static long initTimeMs() {
    return initTimeMs;
  }

  /** The requester init was given, or null before init and after shutdown. */
  public static ISetupDialogRequester requester() {
    return requester;
  }

  public static String previousDump() {
    return previousDump;
  }

  public static NativeGuardianDialogReceiver receiver() {
    return receiver;
  }

  public static Function0<Unit> callback() {
    return callback;
  }

  public static int shutdownCount() {
    return shutdownCount;
  }

  public static int vrReadyCount() {
    return vrReadyCount;
  }

  public static Integer currentUser() {
    return currentUser;
  }

  public static List<Object> lastDumpProps() {
    return lastDumpProps;
  }

  /** Every setDialogResult value since init, oldest first. */
  public static List<String> dialogResults() {
    return Collections.unmodifiableList(dialogResults);
  }

  public static String lastDialogResult() {
    return dialogResults.isEmpty() ? null : dialogResults.get(dialogResults.size() - 1);
  }

  /** The last setHitDialog value, or null if none came. */
  public static Boolean hitDialog() {
    return hitDialog;
  }

  public static List<Long> tickTimes() {
    return Collections.unmodifiableList(tickTimes);
  }

  public static List<Long> renderTimes() {
    return Collections.unmodifiableList(renderTimes);
  }

  /**
   * Forgets everything. init calls it, as each engine run starts afresh; Robolectric keeps these
   * statics between tests that share a sandbox, so a test that reads them before init calls it.
   */
  public static void reset() {
    context = null;
    initTimeMs = 0;
    requester = null;
    previousDump = null;
    receiver = null;
    callback = null;
    shutdownCount = 0;
    vrReadyCount = 0;
    currentUser = null;
    lastDumpProps = null;
    dialogResults.clear();
    hitDialog = null;
    tickTimes.clear();
    renderTimes.clear();
  }

  @Implements(
      className = "com.lorletix.guardiansetup.NativeGuardianSetupService",
      isInAndroidSdk = false)
  public static class ServiceShadow {

    @Implementation
    protected static HybridData initHybrid0() {
      return new HybridData();
    }

    /** A new engine run: what the last run recorded is dropped. */
    @Implementation
    protected static void init(
        Context context,
        long currentPlayTimeInMS,
        ISetupDialogRequester dialogRequester,
        String guardianPreviousStepTaskDump,
        NativeGuardianDialogReceiver setupDialogReceiver,
        Function0<Unit> onDone) {
      reset();
      GuardianSetupEngineStandIn.context = context;
      initTimeMs = currentPlayTimeInMS;
      requester = dialogRequester;
      previousDump = guardianPreviousStepTaskDump;
      receiver = setupDialogReceiver;
      callback = onDone;
    }

    /** The engine stops and lets go of the app's requester, receiver and callback. */
    @Implementation
    protected static void shutdown() {
      shutdownCount++;
      requester = null;
      receiver = null;
      callback = null;
    }

    @Implementation
    protected static boolean setCurrentUser(int userId) {
      currentUser = userId;
      return true;
    }

    @Implementation
    protected static void onVrReady() {
      vrReadyCount++;
    }

    /** One line per prop, in the order given. */
    @Implementation
    protected static String getDumpStr(List<?> props) {
      lastDumpProps = new ArrayList<>(props);
      StringBuilder dump = new StringBuilder();
      for (Object prop : props) {
        dump.append(prop).append('\n');
      }
      return dump.toString();
    }
  }

  @Implements(
      className = "com.lorletix.guardiansetup.NativeGuardianSetupSystem",
      isInAndroidSdk = false)
  public static class SystemShadow {

    @Implementation
    protected static HybridData initHybrid0() {
      return new HybridData();
    }

    @Implementation
    protected static void tick(long currentPlayTimeInMS) {
      tickTimes.add(currentPlayTimeInMS);
    }
  }

  @Implements(className = "com.lorletix.guardiansetup.NativeRenderSystem", isInAndroidSdk = false)
  public static class RenderShadow {

    @Implementation
    protected static HybridData initHybrid0() {
      return new HybridData();
    }

    @Implementation
    protected static void render(long currentPlayTimeInMS) {
      renderTimes.add(currentPlayTimeInMS);
    }
  }

  @Implements(
      className = "com.lorletix.guardiansetup.NativeGuardianDialogReceiver",
      isInAndroidSdk = false)
  public static class ReceiverShadow {

    @Implementation
    protected static HybridData initHybrid0() {
      return new HybridData();
    }

    @Implementation
    protected void setDialogResult(String value) {
      dialogResults.add(value);
    }

    @Implementation
    protected void setHitDialog(boolean value) {
      hitDialog = value;
    }
  }
}

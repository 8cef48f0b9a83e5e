package com.lorletix.guardiansetup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import app.scene.ClassKey;
import app.scene.GuardianDialogPanel;
import app.scene.PanelSceneObject;
import app.scene.SceneObjectSystem;
import com.meta.spatial.core.Entity;
import com.meta.spatial.runtime.SpatialEngineStandIn;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start's host, standing in for the headset that would launch the app: it launches MainActivity
 * under Robolectric with the stand-ins (robolectric.properties), runs its frames, and plays the
 * setup engine's part from the command line. Commands, separated by ';':
 * <ul>
 *   <li>{@code frames N}: run N frames;</li>
 *   <li>{@code request NAME ARG...}: call the kept requester's method NAME (ISetupDialogRequester, setDialogVisibility)
 *       as the engine would, with its arguments (booleans, numbers, text; a list as a,b,c);</li>
 *   <li>{@code click LABEL}: click the shown dialog's button with that label;</li>
 *   <li>{@code png FILE}: save the shown panel's view as a PNG;</li>
 *   <li>{@code finish}: end setup as the engine does, through the done callback the app gave init.</li>
 * </ul>
 * It prints what the app did: the engine's start, the panel shown with its title and buttons, and
 * the results the engine received.
 */
@RunWith(RobolectricTestRunner.class)
public class StartHost {
  public static final String COMMANDS = "guardiansetup.start";
  static final long FRAME_MS = SpatialEngineStandIn.FRAME_INTERVAL_MS;

  public static void main(String[] args) {
    System.setProperty(COMMANDS, String.join(" ", args));
    // Robolectric draws views only in its native graphics mode, whose library it has for x86-64.
    boolean drawn = System.getProperty("os.arch").matches("amd64|x86_64");
    Result result = JUnitCore.runClasses(drawn ? Drawn.class : StartHost.class);
    for (Failure failure : result.getFailures()) {
      System.out.println("failed: " + failure.getTrace());
    }
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  /** The same start with views drawn, so that png saves what the panel shows. */
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public static class Drawn extends StartHost {}

  private ActivityController<MainActivity> controller;
  private int resultsShown;

  @Test
  public void start() throws Exception {
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();
    print("started " + activity.getClass().getSimpleName() + "; engine init with "
        + simpleName(GuardianSetupEngineStandIn.requester()) + " and "
        + simpleName(GuardianSetupEngineStandIn.receiver()) + ", vrReady " + GuardianSetupEngineStandIn.vrReadyCount());
    runFrames(1);
    for (String command : System.getProperty(COMMANDS, "").split(";")) {
      List<String> words = new ArrayList<>(Arrays.asList(command.trim().split("\\s+")));
      if (words.get(0).isEmpty()) {
        continue;
      }
      String verb = words.remove(0);
      switch (verb) {
        case "frames" -> runFrames(Integer.parseInt(words.get(0)));
        case "request" -> request(words.remove(0), words);
        case "click" -> click(String.join(" ", words));
        case "png" -> png(words.get(0));
        case "finish" -> finish();
        default -> throw new IllegalArgumentException("unknown command: " + verb);
      }
    }
  }

  private void runFrames(int count) {
    for (int i = 0; i < count; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
    }
    List<Long> ticks = GuardianSetupEngineStandIn.tickTimes();
    List<Long> renders = GuardianSetupEngineStandIn.renderTimes();
    print("frames: engine ticked " + ticks.size() + ", rendered " + renders.size()
        + (ticks.isEmpty() ? "" : ", last play time " + ticks.get(ticks.size() - 1) + " ms"));
    printResults();
  }

  private void request(String name, List<String> args) throws Exception {
    ISetupDialogRequester requester = GuardianSetupEngineStandIn.requester();
    for (Method method : requester.getClass().getMethods()) {
      if (method.getName().equals(name) && method.getParameterCount() == args.size()) {
        Object[] values = new Object[args.size()];
        Class<?>[] types = method.getParameterTypes();
        for (int i = 0; i < values.length; i++) {
          values[i] = parse(args.get(i), types[i]);
        }
        Object result = method.invoke(requester, values);
        print("request " + name + args + " -> " + result);
        runFrames(1);
        showPanel();
        return;
      }
    }
    throw new IllegalArgumentException("no requester method " + name + " with " + args.size() + " arguments");
  }

  private static Object parse(String text, Class<?> type) {
    if (type == boolean.class || type == Boolean.class) {
      return Boolean.parseBoolean(text);
    } else if (type == int.class || type == Integer.class) {
      return Integer.parseInt(text);
    } else if (type == long.class || type == Long.class) {
      return Long.parseLong(text);
    } else if (type == float.class || type == Float.class) {
      return Float.parseFloat(text);
    } else if (List.class.isAssignableFrom(type)) {
      return text.isEmpty() ? List.of() : Arrays.asList(text.split(","));
    }
    return text.equals("null") ? null : text;
  }

  /** The shown dialog's view: the panel SetupDialogMgr keeps, and the layout the panel shows. */
  private View panelView() throws Exception {
    GuardianDialogPanel panel = panel();
    return panel == null ? null : panel.layout;
  }

  /** Whether the engine's scene object for the panel entity is visible. */
  private boolean engineShows() throws Exception {
    Entity entity = panel().panelEntity;
    SceneObjectSystem objects = (SceneObjectSystem) controller.get().systemManager.getSystem(new ClassKey(SceneObjectSystem.class));
    PanelSceneObject object = (PanelSceneObject) objects.getOrCreateFuture(entity).getNow(null);
    return object != null && SpatialEngineStandIn.object(object.handle).visible;
  }

  private void showPanel() throws Exception {
    View view = panelView();
    if (view == null) {
      print("panel: none");
      return;
    }
    List<String> texts = new ArrayList<>();
    List<String> buttons = new ArrayList<>();
    collect(view, texts, buttons);
    print("panel: title \"" + (texts.isEmpty() ? "" : texts.get(0)) + "\", texts " + texts + ", buttons " + buttons
        + ", shown by the engine " + engineShows());
  }

  private static void collect(View view, List<String> texts, List<String> buttons) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof Button button) {
      buttons.add(button.getText().toString());
    } else if (view instanceof TextView text && text.getText().length() > 0) {
      texts.add(text.getText().toString());
    }
    if (view instanceof ViewGroup group) {
      for (int i = 0; i < group.getChildCount(); i++) {
        collect(group.getChildAt(i), texts, buttons);
      }
    }
  }

  private void click(String label) throws Exception {
    View view = panelView();
    Button button = view == null ? null : findButton(view, label);
    if (button == null) {
      throw new IllegalArgumentException("no button \"" + label + "\" on the panel");
    }
    print("click \"" + label + "\"");
    button.performClick();
    runFrames(1);
  }

  private static Button findButton(View view, String label) {
    if (view instanceof Button button && button.getText().toString().equals(label)) {
      return button;
    }
    if (view instanceof ViewGroup group) {
      for (int i = 0; i < group.getChildCount(); i++) {
        Button found = findButton(group.getChildAt(i), label);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private void png(String file) throws Exception {
    View view = panelView();
    if (view == null) {
      print("png: no panel shown");
      return;
    }
    int width = view.getWidth() > 0 ? view.getWidth() : 800;
    int height = view.getHeight() > 0 ? view.getHeight() : 600;
    if (view.getWidth() == 0) {
      view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
      view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
      height = Math.max(1, view.getMeasuredHeight());
    }
    if (!(this instanceof Drawn)) {
      print("png: not drawn here (Robolectric draws views on x86-64 only)");
      return;
    }
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    print("png: saved " + width + "x" + height + " to " + file);
  }

  /** The engine ends setup: it calls the done callback that the app gave init, then the lifecycle follows. */
  private void finish() {
    GuardianSetupEngineStandIn.callback().invoke();
    boolean finishing = controller.get().isFinishing();
    controller.pause().stop().destroy();
    print("finished: engine's done callback left the activity finishing " + finishing + "; engine shut down "
        + GuardianSetupEngineStandIn.shutdownCount() + " time(s)");
  }

  private void printResults() {
    List<String> results = GuardianSetupEngineStandIn.dialogResults();
    for (; resultsShown < results.size(); resultsShown++) {
      print("engine received result \"" + results.get(resultsShown) + "\"");
    }
  }

  /** The panel SetupDialogMgr keeps in its private field, or null when none is shown. */
  private static GuardianDialogPanel panel() throws Exception {
    Field field = SetupDialogMgr.class.getDeclaredField("panel");
    field.setAccessible(true);
    return (GuardianDialogPanel) field.get(GuardianSetupEngineStandIn.requester());
  }

  private static String simpleName(Object value) {
    return value == null ? "nothing" : value.getClass().getSimpleName();
  }

  private static void print(String line) {
    System.out.println("[start] " + line);
  }
}

package internal;

import android.hardware.input.InputManager;
import android.view.InputDevice;

import com.meta.spatial.runtime.VrActivity;

/**
 * Keeps the activity's set of connected game controllers, whose events the activity takes for
 * itself: the ones present when it is made, then each one added, changed or removed. A removed
 * controller also loses its pinned callback.
 */
public final class ActivityInputDeviceListener implements InputManager.InputDeviceListener {
  public final VrActivity activity;

  public ActivityInputDeviceListener(VrActivity activity) {
    this.activity = activity;
    InputManager inputManager = activity.inputManager;
    if (inputManager != null) {
      for (int deviceId : inputManager.getInputDeviceIds()) {
        onInputDeviceAdded(deviceId);
      }
    }
  }

  public static boolean isGameController(InputDevice device) {
    if (device == null) {
      return false;
    }
    int sources = device.getSources();
    return (sources & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD
        || (sources & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK;
  }

  @Override
  public void onInputDeviceAdded(int deviceId) {
    if (isGameController(InputDevice.getDevice(deviceId))) {
      activity.gameControllerDeviceIds.add(deviceId);
    }
  }

  @Override
  public void onInputDeviceChanged(int deviceId) {
    if (isGameController(InputDevice.getDevice(deviceId))) {
      activity.gameControllerDeviceIds.add(deviceId);
    } else {
      onInputDeviceRemoved(deviceId);
    }
  }

  @Override
  public void onInputDeviceRemoved(int deviceId) {
    activity.gameControllerDeviceIds.remove(deviceId);
    activity.pinnedControllers.remove(deviceId);
  }
}

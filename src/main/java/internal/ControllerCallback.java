package internal;

import android.view.KeyEvent;
import android.view.MotionEvent;

/** Takes a game controller's input: a motion event or a key event, the other one null. */
public interface ControllerCallback {
  void invoke(MotionEvent motionEvent, KeyEvent keyEvent);
}

package app.scene;

import java.util.List;

/** Hears a click on a dialog button: the dialog's id and the button's action key. */
public interface ButtonClickListener {
    void onClick(String dialogId, String actionKey, List<Object> parameters, List<Object> metadata);
}

package app.scene;

import java.util.List;

/** Hears a click on a dialog button: the dialog's id as name and the button's action key as label. */
public interface ButtonClickListener {
    void onClick(String name, String label, List<Object> parameters, List<Object> metadata);
}

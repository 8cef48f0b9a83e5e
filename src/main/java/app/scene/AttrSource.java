package app.scene;

import android.content.Context;
import android.util.TypedValue;

/** Where an OC view looks up a theme attribute. */
public enum AttrSource {
    /** The theme of the view's own context. */
    DEFAULT;

    /** The attribute's value, references resolved, or null when the theme has none. */
    public TypedValue resolve(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }
}

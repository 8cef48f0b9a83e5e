package app.scene;

/** Stand-in for the maker's image library (Fresco-like): the name the binder creates a FrescoDrawable by. */
public class ControllerDrawable extends FrescoDrawable {
    public ControllerDrawable(DrawableConfig config) {
        super(config);
    }
}

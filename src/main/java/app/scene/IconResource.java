/*
 * Wraps a nullable Integer resource id used as a dialog's icon.
 */
package app.scene;

public final class IconResource {
    public final Integer resId;

    public IconResource(Integer resId) {
        this.resId = resId;
    }
}

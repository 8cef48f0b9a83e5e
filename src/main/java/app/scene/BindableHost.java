/*
 * Callback for objects that need a ScreenHost handed to them.
 */
package app.scene;

public interface BindableHost {
    void bindHost(ScreenHost component);
}

/*
 * Static, class-synchronized shortcut to the FrescoContext of DefaultContextProvider.INSTANCE.
 */
package app.scene;

public final class ContextProvider {
    public static final synchronized FrescoContext getContext() {
        return DefaultContextProvider.INSTANCE.getContext();
    }
}

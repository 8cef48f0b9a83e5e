/*
 * Source of the FrescoContext and FrescoComponents used by DefaultContextProvider.
 */
package app.scene;

public interface FrescoContextProvider {
    FrescoContext getContext();

    FrescoComponents getComponents();
}

package app.scene;

import java.util.List;

/**
 * Supplies systems in separate phases, plus start and stop hooks for the source.
 */
public interface SystemSource {
    List getEarlySystems();

    List getDataModelSystems();

    List getSystems();

    List getLateSystems();

    void onStart();

    void onStop();

    /** The component registrations of this source; none unless it has its own components. */
    default List getComponents() {
        return EmptyLists.INSTANCE;
    }

    default void onNativeLibrariesLoaded() {}

    default void onSpatialShutdown() {}
}

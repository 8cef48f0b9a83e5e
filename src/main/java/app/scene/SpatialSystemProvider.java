/*
 * SystemSource that supplies a fixed set of spatial systems. Its regular systems are a
 * DataModelLateSystem plus head-locked and hand-direction systems, and its one data-model system
 * is a DataModelEarlySystem; it also registers the HeadLocked component. It has no early or late
 * systems, and its start and stop hooks do nothing.
 */
package app.scene;

import com.meta.spatial.core.SpatialInterface;

import java.util.List;

public final class SpatialSystemProvider implements SystemSource {
  public final SpatialInterface spatialInterface;

  @Override
  public final List getSystems() {

      // New instances are built on every call; the DataModel is read from the spatial interface
      // each time.
      SystemBase[] systems = new SystemBase[]{new DataModelLateSystem(this.spatialInterface.getDataModel()), new HeadLockedSystem(), new HandDirectionSystem()};
      return ListFactory.listOf(systems);
  }



  /** HeadLocked, the component of its HeadLockedSystem. */
  @Override
  public final List getComponents() {
    // HeadLocked is registered with its companion descriptor at the default send rate.
    return Preconditions.singletonList(SpatialSystemsProvider.createSpec(com.lorletix.guardiansetup.HeadLocked.Companion, SendRate.DEFAULT, com.lorletix.guardiansetup.HeadLocked.class));
  }

  @Override
  public final List getEarlySystems() {
    return EmptyLists.INSTANCE;
  }

  @Override
  public final List getDataModelSystems() {
    // Reads the DataModel from the same spatial interface as the late system in getSystems.
    return Preconditions.singletonList(new DataModelEarlySystem(this.spatialInterface.getDataModel()));
  }

  @Override
  public final List getLateSystems() {
      return EmptyLists.INSTANCE;
  }

  @Override
  public final void onStart() {}
  @Override
  public final void onStop() {}

  public SpatialSystemProvider(SpatialInterface spatialInterface) {
    Preconditions.checkParameterIsNotNull(spatialInterface, 0);
    this.spatialInterface = spatialInterface;
  }

}

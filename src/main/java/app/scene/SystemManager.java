/*
 * Owns the running systems: it registers and removes them through a SystemDAG and keeps their
 * sorted run order in systems. addSystem and removeSystem change only the DAG and set
 * systemsNeedSorting. sortSystems rebuilds systems from the DAG on its next call while that flag
 * is set.
 */
package app.scene;

import com.meta.spatial.runtime.Scene;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SystemManager {
  public Scene scene;
  public List<SystemBase> spatialEarlySystems;
  public List<SystemBase> spatialLateSystems;
  public final SystemDAG systemDAG = new SystemDAG();
  /**
   * Starts true so that the first sortSystems call builds the list; it is cleared only after a
   * successful sort.
   */
  public boolean systemsNeedSorting = true;

  /**
   * Holds the last successful sort; it stays unchanged while a sort is pending or when a sort
   * throws.
   */
  public List<SystemBase> systems = EmptyLists.INSTANCE;

  // tracks unordered systems
  public List<SystemBase> unorderedSystems = EmptyLists.INSTANCE;

  /**
   * Throws a checked Exception undeclared, through sneakyThrow, when neither systemMap nor the
   * DAG's spatial lists hold clazz.
   */
  public final SystemBase getSystem(SystemClass clazz) {
    try {
      Preconditions.checkParameterIsNotNull(clazz, 0);
      SystemBase system = systemDAG.findSystem(clazz);
      if (system == null)
        throw new Exception(
            ClassNameHelper.classNameOf(((ClassKey) clazz).javaClass) + " is not registered with the System. Please make sure you have added it to the SystemManager");
      return system;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /** Registers a system after start-up, in the normal group, as VrActivity registers a feature's. */
  public final void addSystem(SystemBase system) {
    system.setSystemManager(this);
    systemDAG.addSystem(PriorityGroup.NORMAL, system);
    systemsNeedSorting = true;
  }

  public final void sortSystems() {
    if (!systemsNeedSorting)
      return;
    Tracing.beginTrace("sortSystems");
    try {
    Map missingSystemDependencies = ObjectFactory.newHashMap();
    // A required parked entry means some system required a mustRunAfter class that was never
    // added; optional entries do not block sorting.
    Iterator entries = StringUtils.entryIterator(this.systemDAG.graphEdgesOfMissingSystems);
    while (entries.hasNext()) {
      Map.Entry entry = ObjectFactory.nextEntry(entries);
      if (((MissingEdges) entry.getValue()).isRequired)
        StringUtils.putEntry(entry, missingSystemDependencies);
    }

    if (!missingSystemDependencies.isEmpty()) {
      throw ErrorMessages.create("Unable to sort systems because these dependenc(ies) were not added to the DAG: ",
          IterablesKt.joinToString(", ", "", "", missingSystemDependencies.keySet(), null));
    } else {
      LinkedHashSet visited = new LinkedHashSet();
      List sortedSystems = ObjectFactory.newArrayList();
      LinkedHashSet stack = new LinkedHashSet();

      Map[] graphs = this.systemDAG.graphs;
      // Groups go in ordinal order with one shared visited set and stack, so every earlier-group
      // system is placed before any later one, and none is placed twice.
      for (int i = 0; i < graphs.length; i++) {
         Iterator systemClasses = graphs[i].keySet().iterator();

          while (systemClasses.hasNext()) {
              SystemClass systemClass = (SystemClass) systemClasses.next();
              SystemDAG.visit(PriorityGroup.values()[i], this.systemDAG, sortedSystems, stack, visited, systemClass);
          }
      }


      // These fields are written only after every visit succeeds, so a failed sort keeps the old
      // list and leaves the flag set.
      this.systems = sortedSystems;
      List unordered = ObjectFactory.newArrayList();

      this.unorderedSystems = unordered;
      this.systemsNeedSorting = false;
    }

    } finally { Tracing.endTrace(); }
  }

  /**
   * Unregisters the system of clazz and undoes edges it added to other nodes through mustRunAfter.
   * If clazz is not registered, it returns early without marking a re-sort. Edges that other
   * systems hold toward it through their own mustRunBefore remain. A later sort therefore reports
   * it missing where such an edge is required and skips it otherwise.
   */
  public final void removeSystem(SystemClass clazz) {
    SystemDAG systemDAG = this.systemDAG;
    Tracing.beginTrace("removeSystem " + ClassNameHelper.classNameOf(((ClassKey) clazz).javaClass));
    try {
      SystemBase systemBase = (SystemBase) systemDAG.systemMap.remove(clazz);
      if (systemBase == null)
        return;
      SystemClass systemClazz = ObjectFactory.classKeyOf(systemBase.getClass());
      SystemDependencies filters = systemBase.buildQueryFilters();
      if (filters != null) {
        Set mustRunAfter = filters.mustRunAfter;
        if (mustRunAfter != null) {
         dependencies:
         for (SystemDependency dependency : (Set<SystemDependency>) mustRunAfter) {
            MissingEdges missingEdges = (MissingEdges) systemDAG.graphEdgesOfMissingSystems.get(dependency.clazz);
            if (missingEdges != null && missingEdges.missingEdges != null)
              missingEdges.missingEdges.removeIf(new PredicateAdapter(new ClazzEqualsPredicate(systemClazz)));

            SystemBase dependencyNode = (SystemBase) systemDAG.systemMap.get(dependency.clazz);
            if (dependencyNode != null) {
               SystemDependencies dependencyFilters = dependencyNode.buildQueryFilters();
                if (dependencyFilters != null) {
                   Set<SystemDependency> dependencyNodeBefore = dependencyFilters.mustRunBefore;
                   if (dependencyNodeBefore != null) {
                     for (SystemDependency beforeDependency : dependencyNodeBefore) {
                        // The edge also comes from the dependency's own mustRunBefore declaration,
                        // so it is kept.
                        if (Preconditions.areEqual(beforeDependency.clazz, systemClazz))
                           continue dependencies;
                     }
                    }
                }
            }

            PriorityGroup priorityGroup = (PriorityGroup) systemDAG.priorityGroupMap.get(dependency.clazz);
            if (priorityGroup != null) {
               Collection nodeEdges = (Collection) systemDAG.graphs[priorityGroup.ordinal()].get(dependency.clazz);
              if (nodeEdges != null)
                  nodeEdges.removeIf(new PredicateAdapter(new RemovedClazzPredicate(systemClazz)));
            }
         }
        }
      }

      // Removing the node also drops its own mustRunBefore edges and any edges parked into it.
      PriorityGroup priorityGroup = (PriorityGroup) systemDAG.priorityGroupMap.get(clazz);
      if (priorityGroup != null)
         systemDAG.graphs[priorityGroup.ordinal()].remove(clazz);

      systemDAG.priorityGroupMap.remove(clazz);
    } finally { Tracing.endTrace(); }

    this.systemsNeedSorting = true;
  }

  // Rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the throwable is rethrown as is; the return type
    // only lets callers write throw.
    throw (T) thrown;
  }
}

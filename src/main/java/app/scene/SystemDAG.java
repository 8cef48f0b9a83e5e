/*
 * Keeps the registered systems and the ordering edges between them, and sorts them depth-first
 * into run order. Each PriorityGroup has its own graph mapping a system class to the classes that
 * must run ahead of it. addSystem fills these graphs from a system's declared dependencies and
 * parks edges aimed at unregistered systems in graphEdgesOfMissingSystems until that system
 * arrives. SystemManager.sortSystems then calls visit on every node, group by group, sharing one
 * visited set and one stack across all calls.
 */
package app.scene;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SystemDAG {
  public final int HAS_MUST_RUN_BEFORE = 0x1;
  public final int HAS_MUST_RUN_AFTER = 0x2;
  /**
   * Indexed by PriorityGroup ordinal; each map goes from a registered class to the edge set of
   * classes placed before it.
   */
  public final Map[] graphs;
  /**
   * systemMap and priorityGroupMap are written together at the end of addSystem; a class in
   * systemMap counts as registered.
   */
  public final Map<SystemClass, SystemBase> systemMap = ObjectFactory.newHashMap();
  public final Map<SystemClass, PriorityGroup> priorityGroupMap = ObjectFactory.newHashMap();
  // use this to store systems and their edges until they are registered
  public final Map<SystemClass, MissingEdges> graphEdgesOfMissingSystems = ObjectFactory.newHashMap();

  /**
   * findSystem searches these after systemMap, and addSystem rejects instances already in them;
   * both start empty.
   */
  public List<SystemBase> spatialEarlySystems;
  public List<SystemBase> spatialLateSystems;

  public SystemDAG() {
    graphs = new Map[PriorityGroup.values().length];
    for (int i  = 0; i < graphs.length; i++){
      graphs[i] = ObjectFactory.newHashMap();
    }

      spatialEarlySystems = EmptyLists.INSTANCE;
      spatialLateSystems = EmptyLists.INSTANCE;
  }

  /**
   * Depth-first post-order visit: same-group dependencies are appended to sorted before the class
   * itself, stack holds the current path in insertion order, and visited keeps a class from being
   * placed twice. Example in one group: B declares mustRunBefore {A}, so B's edges hold A.
   * Visiting B pushes B, then visits and appends A, then appends B, giving [A, B]. If A also
   * listed B, visiting A would find B on the stack and throw a cycle error reading B -> A.
   */
  public static final void visit(
          PriorityGroup groupToSort,
          SystemDAG systemDAG,
          List sorted,
          Set stack,
          Set visited,
          SystemClass systemClass) {

      // A class already on the current path means the edges loop back to it.
      if (stack.contains(systemClass)) {
          throw ErrorMessages.create("Cycle detected in Systems dependencies graph: ", IterablesKt.joinToString(" -> ", "", "",
                  IterablesKt.toList(stack), ClassNameMapper.INSTANCE));
      }
      else {
          // Classes finished in an earlier call, in this group or an earlier one, are skipped.
          if (!visited.contains(systemClass)) {

              stack.add(systemClass);
              visited.add(systemClass);
              Set dependencies = (Set)systemDAG.graphs[groupToSort.ordinal()].get(systemClass);
              if (dependencies != null) {
                  Iterator dependencyIterator = dependencies.iterator();

                  while (dependencyIterator.hasNext()) {
                      SystemDependency dependency = (SystemDependency) dependencyIterator.next();
                      SystemClass dependencyClassName = dependency.clazz;
                      // An edge to an unregistered class fails only when it is required; optional
                      // edges are ignored. Example: B requires C, and C was never added, so this
                      // throws "Missing dependency C See Stack: B".
                      if (!systemDAG.systemMap.containsKey(dependencyClassName)) {
                          if (dependency.isRequired) {
                              StringBuilder sb = ObjectFactory.newStringBuilder();
                              sb.append("Missing dependency ").append(dependencyClassName).append(" See Stack: ");

                              // most recently visited system first
                              Collection stackList = IterablesKt.toList(stack);
                              List reversedStack;
                              if (stackList.size() <= 1) {
                                  reversedStack = IterablesKt.toList(stackList);
                              } else {
                                  reversedStack = IterablesKt.toMutableList(stackList);
                                  Collections.reverse(reversedStack);
                              }

                              throw ObjectFactory.newIllegalState(
                                      sb.append(IterablesKt.joinToString(
                                              "\n", "", "", reversedStack, ToStringMapper.INSTANCE)).toString()
                              );
                          }
                      } else {
                          SystemClass dependencyClazz = dependency.clazz;
                          PriorityGroup dependencyPriorityGroup = (PriorityGroup) systemDAG.priorityGroupMap.get(dependencyClazz);
                          // addSystem and removeSystem update systemMap and priorityGroupMap
                          // together, so a registered class has a group here.
                          Preconditions.checkNotNull(dependencyPriorityGroup);
                          // A dependency in a later group cannot run first, because sortSystems
                          // handles groups in ordinal order, so this is an error.
                          if (groupToSort.compareTo(dependencyPriorityGroup) < 0) {
                              throw ObjectFactory.newIllegalState(
                                      ObjectFactory.appendChar(
                                              ObjectFactory.newStringBuilder()
                                                      .append("Dependency ")
                                                      .append(dependencyClazz)
                                                      .append(" is in ")
                                                      .append(dependencyPriorityGroup)
                                                      .append(" and ")
                                                      .append(systemClass)
                                                      .append(" is in ")
                                                      .append(groupToSort)
                                                      .append(", even though ")
                                                      .append(dependencyClazz)
                                                      .append(" should run before ")
                                                      .append(systemClass),
                                              '.')
                              );
                          }

                          // Same-group dependencies are recursed into. One in an earlier group was
                          // already placed during that group's pass and needs no visit.
                          if (groupToSort.compareTo(dependencyPriorityGroup) == 0) {
                              SystemClass dependency1 = dependency.clazz;
                              visit( groupToSort,   systemDAG, sorted, stack, visited, dependency1);
                          }
                      }
                  }
              }

              // The class is popped before being appended, so the stack again holds only the
              // caller's path.
              stack.remove(systemClass);
              // Only classes with a registered instance are appended.
              SystemBase system = (SystemBase) systemDAG.systemMap.get(systemClass);
              if (system != null) {
                  sorted.add(system);
              }
          }
      }
  }

  /**
   * Returns the registered instance for clazz. If there is none, it returns the first element of
   * the spatial early list, then of the late list, whose class key equals clazz, or null if
   * nothing matches.
   */
  public final SystemBase findSystem(SystemClass clazz) {
    SystemBase system = (SystemBase) systemMap.get(clazz);
    if (system == null) {
      Object found;
      // Either exit leaves found set: null once the list is exhausted, otherwise the matching
      // element.
      searchEarly: {
        Iterator earlyIterator = spatialEarlySystems.iterator();

         while(true) {
            if (!earlyIterator.hasNext()) {
                found = null;
                break searchEarly;
             }

             Object candidate = earlyIterator.next();
             if (ObjectFactory.classKeyOf(candidate.getClass()).equals(clazz)) {
                found = candidate;
                break;
             }
          }
       }

       SystemBase earlySystem = (SystemBase)found;
       if (earlySystem == null){
           searchLate: {
               Iterator lateIterator = spatialLateSystems.iterator();

               while(true) {
                   if (!lateIterator.hasNext()) {
                       found = null;
                       break;
                   }

                   Object candidate = lateIterator.next();
                   if (ObjectFactory.classKeyOf(candidate.getClass()).equals(clazz)) {
                       found = candidate;
                       break searchLate;
                   }
               }
           }
         earlySystem =  (SystemBase)found;

       return earlySystem;
      }else {
          return earlySystem;
      }

    } else {
      return system;
    }
  }

  /**
   * Registers system under priorityGroup and records its ordering edges. Its mustRunBefore classes
   * go into its own edge set. For each mustRunAfter class D, an edge back to this system goes into
   * D's set in whichever group holds D, or is parked under D in graphEdgesOfMissingSystems until D
   * is added.
   */
  public final void addSystem(PriorityGroup priorityGroup, SystemBase system) {
      Class systemClazz = system.getClass();
      Map registry = ClassKey.registry;

      // The try/finally keeps beginTrace matched with endTrace even when the duplicate check
      // throws.
      Tracing.beginTrace("addSystem " + ClassNameHelper.classNameOf(systemClazz));
      try {
         // A second instance of an already registered class, or an instance in the spatial lists,
         // is rejected before anything changes. The message names the existing group when one is
         // known, e.g. "Foo already registered as a(n) NORMAL system...".
         if(this.systemMap.containsKey(ObjectFactory.classKeyOf(systemClazz)) || this.spatialEarlySystems.contains(system) || this.spatialLateSystems.contains(system)){
           PriorityGroup existingPriorityGroup = this.priorityGroupMap.get(ObjectFactory.classKeyOf(systemClazz));
           String className = ClassNameHelper.classNameOf(systemClazz);
           throw existingPriorityGroup != null
                   ? ObjectFactory.newException(className + " already registered as a(n) " + existingPriorityGroup.name() + " system. Duplicate Systems are not allowed")
                   : ErrorMessages.createWithSuffix(className, " is already registered as an spatial necessary system, you do not need to register it since duplicate systems are not allowed");

         }

        Map<SystemClass, Set<SystemDependency>> sortGroup = this.graphs[priorityGroup.ordinal()];

        SystemDependencies filters = system.buildQueryFilters();
        Set<SystemDependency> mustRunBefore = null;
        Set<SystemDependency> mustRunAfter  = null;
          if (filters != null){
              mustRunBefore = filters.mustRunBefore;
              mustRunAfter  = filters.mustRunAfter;
          }

          // Null and empty sets are treated alike; only non-empty ones set a flag.
          int flags = mustRunBefore != null && !mustRunBefore.isEmpty() ? HAS_MUST_RUN_BEFORE : 0;
          flags |= mustRunAfter != null && !mustRunAfter.isEmpty() ? HAS_MUST_RUN_AFTER : 0;

          // Handle mustRunBefore
          if ((flags & HAS_MUST_RUN_BEFORE) != 0) {
              Set<SystemDependency> clazzes = filters != null ? filters.mustRunBefore : null;
              Preconditions.checkNotNull(clazzes);
              SystemClass systemClazzEntry = ObjectFactory.classKeyOf(system.getClass());
              Set<SystemDependency> edges = sortGroup.get(systemClazzEntry);
              if (edges == null) {
                  edges = new LinkedHashSet<>();
                  sortGroup.put(systemClazzEntry, edges);
              }
              edges.addAll(clazzes);

          }

          if ((flags & HAS_MUST_RUN_AFTER) != 0) {
              Set<SystemDependency> clazzes = filters != null ? filters.mustRunAfter : null;
              Preconditions.checkNotNull(clazzes);
              SystemClass systemClazzEntry = ObjectFactory.classKeyOf(system.getClass());

              for(SystemDependency afterDependency : clazzes){
                  boolean isRequired = afterDependency.isRequired;
                  // The edge points back at this system and keeps the required flag of the
                  // declaration that made it.
                  SystemDependency systemDependencyConfig = new SystemDependency(systemClazzEntry, isRequired);

                  // D is looked up first in this system's own group, then in the group D was
                  // registered under.
                  if (sortGroup.containsKey(afterDependency.clazz)) {
                      Set<SystemDependency> dependencies = sortGroup.get(afterDependency.clazz);
                      if (dependencies == null) {
                          continue;
                      }

                      dependencies.add(systemDependencyConfig);
                  } else {
                      PriorityGroup afterGroup = this.priorityGroupMap.get(afterDependency.clazz);
                      if (afterGroup == null) {
                          Map<SystemClass, MissingEdges> missingEdgesMap = this.graphEdgesOfMissingSystems;
                          SystemClass systemClazzKey = afterDependency.clazz;
                          MissingEdges missingEdgesData = missingEdgesMap.get(systemClazzKey);
                          // Parked edges accumulate across systems. The entry counts as required
                          // if any of them declared D as required, and sortSystems refuses to sort
                          // while such an entry remains.
                          if (missingEdgesData == null) {
                               LinkedHashSet<SystemDependency> dependenciesSet = new LinkedHashSet();
                             MissingEdges newMissingEdgesData = new MissingEdges();
                              newMissingEdgesData.missingEdges = dependenciesSet;
                              newMissingEdgesData.isRequired = false;
                              missingEdgesMap.put(systemClazzKey, newMissingEdgesData);
                              missingEdgesData = newMissingEdgesData;
                          }

                          missingEdgesData.missingEdges.add(systemDependencyConfig);
                          missingEdgesData.isRequired |= afterDependency.isRequired;
                      } else {
                          Set<SystemDependency> dependencies = (Set<SystemDependency>)graphs[afterGroup.ordinal()].get(afterDependency.clazz);
                          if (dependencies == null) {
                              continue;
                          }

                          dependencies.add(systemDependencyConfig);
                      }
                  }
              }

  }

          // Every system becomes a node even with no edges, so sortSystems visits and places it.
          if(!sortGroup.containsKey(ObjectFactory.classKeyOf(systemClazz)))
        sortGroup.put(ObjectFactory.classKeyOf(systemClazz), new LinkedHashSet<>());

      // Edges that earlier systems parked under this class through mustRunAfter join its edge set.
      // Removing the entry stops sortSystems from counting this class as missing.
      MissingEdges systemEntry = (MissingEdges)this.graphEdgesOfMissingSystems.remove(ObjectFactory.classKeyOf(systemClazz));
      if (systemEntry != null) {
          Set nodeEdges = sortGroup.get(ObjectFactory.classKeyOf(systemClazz));
          if (nodeEdges != null) {
              nodeEdges.addAll((Collection)systemEntry.missingEdges);
          }
      }

      // The system is registered only after all edges are in place, and never when the duplicate
      // check failed.
      systemMap.put(ObjectFactory.classKeyOf(systemClazz), system);
      priorityGroupMap.put(ObjectFactory.classKeyOf(systemClazz), priorityGroup);
 } finally { Tracing.endTrace(); }

  }
}

package app.scene;

/** The three groups a system is sorted in; every system of a group runs before the next group's. */
public enum PriorityGroup {
  EARLY,
  NORMAL,
  LATE
}

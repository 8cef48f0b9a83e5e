/*
 * An immutable record of the VR activity: its name, a flags string, process id, task id, and
 * whether it is its task's root.
 */
package internal;

/** What the tracker keeps of the VR activity registered in this process. */
public final class ActivityRecord {
  public final String name;
  public final String flags;
  public final int pid;
  public final int taskId;
  public final boolean isTaskRoot;

  public ActivityRecord(String name, String flags, int pid, int taskId, boolean isTaskRoot) {
    this.name = name;
    this.flags = flags;
    this.pid = pid;
    this.taskId = taskId;
    this.isTaskRoot = isTaskRoot;
  }

  @Override
  public String toString() {
    // For example: ActivityRecord(name=Main, flags=0, pid=42, taskId=7, isTaskRoot=true).
    return "ActivityRecord(name=" + name + ", flags=" + flags + ", pid=" + pid + ", taskId=" + taskId
        + ", isTaskRoot=" + isTaskRoot + ')';
  }
}

/*
 * Shared static state for the process-file reader in ProcessName: the format flags word and the
 * failed-path tracker.
 */
package app.scene;

public abstract class ProcReaderRegistry {
  public static final int[] sFlags = {4096};
  public static ProcFileTracker sProcTracker = new ProcFileTracker();
}

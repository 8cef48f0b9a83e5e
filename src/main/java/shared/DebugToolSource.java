package shared;

/** Where a debug command came from. */
public enum DebugToolSource {
    COMMAND_LINE
}

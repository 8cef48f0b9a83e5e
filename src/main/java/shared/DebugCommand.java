package shared;

/** The debug commands whose use is reported as DEBUG_TOOLING_USAGE. */
public enum DebugCommand {
    CLIENT_ACCESS_LOG
}

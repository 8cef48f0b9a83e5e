package scene;

/** Where and when an entity handle was created. */
public final class CreationDebugInfo {
    public final String callstack;
    public final long creationTimeMs;

    public CreationDebugInfo(String callstack, long creationTimeMs) {
        this.callstack = callstack;
        this.creationTimeMs = creationTimeMs;
    }
}

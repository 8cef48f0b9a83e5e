package app.scene;

/**
 * Caches the module lookup of CoroutineFrame.toString: null until first used, then the methods, or
 * notOnJava9 where the runtime has no modules.
 */
public final class ModuleNameRetriever {
    public static final ModuleMethods notOnJava9 = new ModuleMethods(null, null, null);
    public static ModuleMethods cache;

    private ModuleNameRetriever() {
    }
}

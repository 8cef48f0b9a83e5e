package app.scene;

import java.io.File;
import java.util.HashMap;

/** The file provider roots, parsed once per authority. */
public final class ProviderPaths {
    public static final HashMap<String, UriPathStrategy> strategyCache = new HashMap<>();
    /** The device's root directory, for a root-path entry. */
    public static final File deviceRoot = new File("/");

    private ProviderPaths() {
    }
}

package app.scene;

import java.io.File;
import java.util.HashMap;

/** Serves files below named roots: the URI's first segment names the root. */
public final class RootPathStrategy implements UriPathStrategy {
    public final HashMap<String, File> roots = new HashMap<>();
}

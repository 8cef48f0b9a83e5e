package internal;

import java.io.File;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide cache of downloaded mesh files: where they go, what fetches them, and each file's
 * pending download (its future completes with the local path). VrActivity clears it on teardown.
 */
public final class MeshCache {
  public static volatile File downloadDirectory;
  public static volatile Object assetFetcher;
  public static final Map<String, CompletableFuture<String>> files = new ConcurrentHashMap<>();

  private MeshCache() {}
}

package app;

/** Loads the app's native libraries by name; load and loadLibrary are the same call. */
public class NativeLibraryLoader {

  public static void loadLibrary(String name) {
    System.loadLibrary(name);
  }

  public static void load(String name) {
    loadLibrary(name);
  }
}

package internal;

/** The runtime's name for the app's native library loader. */
public final class NativeLibraries extends app.NativeLibraryLoader {}

package app.scene;

/** A loader that loads nothing. The argument is the Kotlin defaults mask. */
public final class NullMediaLoader implements MediaLoader {

    public NullMediaLoader(int defaults) {
    }
}

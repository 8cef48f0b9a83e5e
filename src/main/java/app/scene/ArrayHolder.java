package app.scene;

/** An empty list of extra extractors. The argument is the Kotlin defaults mask. */
public final class ArrayHolder {

    public ArrayHolder(int defaults) {
    }
}

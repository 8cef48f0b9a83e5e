package androidx.savedstate.serialization.serializers;

/**
 * Stand-in for the companion of androidx.savedstate's sparse-array surrogate. The served class
 * sits in a package-private class and is made with a DefaultConstructorMarker, so the int
 * constructor called here has no match in it; nothing reads the companion.
 */
public final class SparseArraySerializer$SparseArraySurrogate$Companion {
    public SparseArraySerializer$SparseArraySurrogate$Companion(int ignored) {
    }
}

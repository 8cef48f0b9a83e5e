package app.scene;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Pair;

/** Pairs, collections and errors, as the systems provider and the follow systems make them. */
public final class MiscHelpers {
    private MiscHelpers() {
    }

    public static Pair pairOf(Object first, Object second) {
        return new Pair(first, second);
    }

    public static ArrayList newArrayList() {
        return new ArrayList();
    }

    public static HashMap newHashMap() {
        return new HashMap();
    }

    public static IllegalStateException newIllegalState(String message) {
        return new IllegalStateException(message);
    }
}

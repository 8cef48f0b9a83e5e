package app.scene;

import java.util.List;

/** Lists made from arrays, in array order. */
public final class ListFactory {
    private ListFactory() {
    }

    public static List listOf(Object[] elements) {
        return EntityFactory.listOf(elements);
    }
}

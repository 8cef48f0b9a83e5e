package app.scene;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Lists of entities' parts, such as the components an entity is created with. */
public final class EntityFactory {
    private EntityFactory() {
    }

    public static List listOf(Object[] elements) {
        return new ArrayList(Arrays.asList(elements));
    }

    public static List createList(Object[] elements) {
        return listOf(elements);
    }

    public static List asList(Object[] elements) {
        return listOf(elements);
    }
}

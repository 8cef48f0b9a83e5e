package app.scene;

import java.util.ArrayList;

public final class ListUtils {
    private ListUtils() {
    }

    public static ArrayList newArrayList() {
        return new ArrayList();
    }

    public static StringBuilder newStringBuilder() {
        return new StringBuilder();
    }
}

package app.scene;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The kinds of surface a room capture marks, in the engine's numbering. */
public enum SurfaceType {
    SURFACE_COUCH, SURFACE_DESK, SURFACE_BED, SURFACE_SCREEN, SURFACE_WALL, SURFACE_OBJECT,
    SURFACE_CEILING, SURFACE_FLOOR, SURFACE_DOOR, SURFACE_WINDOW, SURFACE_TABLE, SURFACE_LAMP,
    SURFACE_PLANT, SURFACE_SHELF, SURFACE_WALL_OPENING, SURFACE_WALL_ART;

    public static final List<SurfaceType> ALL = List.of(values());
    public static final Lazy<List<SurfaceType>> entries = LazyKt.lazyOf(ALL);
}

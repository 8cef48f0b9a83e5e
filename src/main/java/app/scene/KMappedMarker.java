package app.scene;

/** Kotlin's marker for a read-only collection type seen from Java. */
public interface KMappedMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}

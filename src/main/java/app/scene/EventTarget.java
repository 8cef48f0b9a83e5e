package app.scene;

/** Where a player's events go. */
public interface EventTarget {
}

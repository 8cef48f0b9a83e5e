package app.scene;

/** A cache of players, keyed by player id. */
public abstract class PlayerCacheBase {
}

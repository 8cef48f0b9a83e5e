package app.scene;

/** The state one player's renderers and listeners share. */
public class PlayerContext {
}

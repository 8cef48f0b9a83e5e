package app.scene;

/** The clock a player's renderers read. */
public class Clock {
}

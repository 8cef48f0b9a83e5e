package app.scene;

/** Hears about a player's timeline and image events. */
public final class EventListener {

    public final PlayerContext playerContext;

    public final PlayerConfig config;

    public EventListener(PlayerContext playerContext, PlayerConfig config) {
        this.playerContext = playerContext;
        this.config = config;
    }
}

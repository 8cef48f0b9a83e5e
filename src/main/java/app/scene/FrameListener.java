package app.scene;

/** Hears about the frames a player's codec renders. */
public final class FrameListener {

    public final PlayerContext playerContext;

    public final PlayerConfig config;

    public FrameListener(PlayerContext playerContext, PlayerConfig config) {
        this.playerContext = playerContext;
        this.config = config;
    }
}

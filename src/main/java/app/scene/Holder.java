package app.scene;

/** The policy one player's renderers share; a change here reaches all of them. */
public final class Holder {

    public DefaultPolicy policy;
}

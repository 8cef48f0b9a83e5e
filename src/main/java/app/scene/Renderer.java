package app.scene;

/** A renderer of one player's media. */
public class Renderer {

    public boolean enabled;
}

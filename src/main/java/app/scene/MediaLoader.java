package app.scene;

/** Loads the chunks of one media request. */
public interface MediaLoader {
}

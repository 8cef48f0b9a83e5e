package app.scene;

/** The media cache a provider's loads read through. */
public class Cache {
}

package app.scene;

/** How a file provider turns its files into content URIs. */
public interface UriPathStrategy {
}

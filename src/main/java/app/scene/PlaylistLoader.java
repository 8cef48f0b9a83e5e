package app.scene;

/** Runs loads and reports each one's outcome to its callback. */
public interface PlaylistLoader {

    void startLoading(Loadable loadable, LoaderCallback callback);
}

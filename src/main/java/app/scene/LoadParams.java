package app.scene;

/** The size of the surface a load is for. */
public class LoadParams {

    public final int width;

    public final int height;

    public LoadParams(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

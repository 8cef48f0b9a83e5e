/*
 * Forwards its dialog model to BannerContainer and defines nothing else.
 */
package app.scene;

public final class SurfaceSaveTask extends BannerContainer {
    public SurfaceSaveTask(DialogModel dialogModel) {
        super(dialogModel);
    }
}

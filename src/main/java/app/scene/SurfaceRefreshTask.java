/*
 * Passes its dialog model straight to BannerContainer, adding no state.
 */
package app.scene;

public final class SurfaceRefreshTask extends BannerContainer {
    public SurfaceRefreshTask(DialogModel dialogModel) {
        super(dialogModel);
    }
}

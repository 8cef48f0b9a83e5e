package app.scene;

/**
 * SceneAudioAsset's companion; the shared SpatialInterface is SceneAudioAsset's static field.
 */
public final class SceneAudioAssetCompanion {
    public SceneAudioAssetCompanion(int unused) {
    }
}

package app.scene;

/** SceneAudioPlayer's companion; it holds no state. */
public final class SceneAudioPlayerCompanion {
    public SceneAudioPlayerCompanion(int marker) {}
}

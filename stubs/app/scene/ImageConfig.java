package app.scene;

/** Stand-in for the maker's image library (Fresco-like): the image settings of the app. */
public final class ImageConfig {
    public final PipelineConfig pipelineConfig;

    public ImageConfig(PipelineConfig pipelineConfig) {
        this.pipelineConfig = pipelineConfig;
    }
}

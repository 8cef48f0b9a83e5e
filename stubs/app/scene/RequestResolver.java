package app.scene;

/** Stand-in for the maker's image library (Fresco-like): turns a URI source into a request under the pipeline's settings. */
public final class RequestResolver {
    private RequestResolver() {
    }

    public static ResolvedRequest resolve(PipelineConfig config, ImageOrigin origin, UriImageSource source) {
        return new ResolvedRequest(source.uri, source.extras, config.bitmapConfig, config.maxImageSize);
    }
}

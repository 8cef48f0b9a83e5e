package app.scene;

/** Makes the extractors of a source: from the source's params, or from a list of specs. */
public final class ExtractorsFactory {

    public final MediaSourceParams params;

    public final ExtractorSpec[] specs;

    public ExtractorsFactory(MediaSourceParams params) {
        this.params = params;
        this.specs = new ExtractorSpec[0];
    }

    public ExtractorsFactory(ExtractorSpec[] specs) {
        this.params = null;
        this.specs = specs;
    }
}

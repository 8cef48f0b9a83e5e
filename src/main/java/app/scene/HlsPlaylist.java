package app.scene;

import java.util.List;

/** A playlist of an HLS stream, and the URI that its relative URIs resolve against. */
public abstract class HlsPlaylist {

    public final String baseUri;

    public final List tags;

    public final boolean hasIndependentSegments;

    protected HlsPlaylist(String baseUri, List tags, boolean hasIndependentSegments) {
        this.baseUri = baseUri;
        this.tags = tags;
        this.hasIndependentSegments = hasIndependentSegments;
    }
}

/*
 * Holds a multivariant playlist's parsed parts and, at construction, derives one deduplicated list
 * of their media playlist URLs. The list arguments and the map are stored as passed.
 */
package app.scene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A multivariant playlist: the variants and renditions of a stream, each a media playlist. */
public final class MasterPlaylist extends HlsPlaylist {

    /**
     * Has no name, an empty base URI and empty groups, tags and definitions, with no muxed audio
     * format.
     */
    public static final MasterPlaylist EMPTY = new MasterPlaylist(null, "", Collections.emptyList(),
        Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(),
        Collections.emptyList(), null, Collections.emptyList(), Collections.emptyMap(), false);

    public final String name;
    public final List variants;
    public final List videos;
    public final List audios;
    public final List subtitles;
    public final List closedCaptions;
    public final Envelope muxedAudioFormat;
    public final List muxedCaptionFormats;
    public final Map variableDefinitions;

    /** The distinct URIs of every variant and rendition, in that order. */
    public final List mediaPlaylistUrls;

    public MasterPlaylist(String name, String baseUri, List tags, List variants, List videos, List audios,
                          List subtitles, List closedCaptions, Envelope muxedAudioFormat, List muxedCaptionFormats,
                          Map variableDefinitions, boolean hasIndependentSegments) {
        super(baseUri, tags, hasIndependentSegments);
        this.name = name;
        this.variants = variants;
        this.videos = videos;
        this.audios = audios;
        this.subtitles = subtitles;
        this.closedCaptions = closedCaptions;
        this.muxedAudioFormat = muxedAudioFormat;
        this.muxedCaptionFormats = muxedCaptionFormats;
        this.variableDefinitions = variableDefinitions;
        List urls = new ArrayList();
        // Each element of all five groups is cast to HlsUrl, so any other element type throws
        // ClassCastException, and a null group fails when iterated.
        for (List group : new List[]{variants, videos, audios, subtitles, closedCaptions}) {
            for (Object item : group) {
                Object url = ((HlsUrl) item).url;
                // A null URL is skipped and a repeat keeps its first position: a variant and an
                // audio rendition sharing u1 add u1 once, at the variant's place.
                if (url != null && !urls.contains(url)) {
                    urls.add(url);
                }
            }
        }
        this.mediaPlaylistUrls = Collections.unmodifiableList(urls);
    }
}

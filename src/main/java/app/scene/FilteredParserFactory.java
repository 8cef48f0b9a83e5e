/*
 * Wraps a base parser factory so that master playlists keep only the variants whose index some
 * stream key names; other playlists pass through unchanged.
 */
package app.scene;

import androidx.media3.common.StreamKey;

import java.util.ArrayList;
import java.util.List;

/** Parses like its base factory, but keeps only the variants that the stream keys name. */
public final class FilteredParserFactory implements ParserFactory {

    public final ParserFactory base;

    public final List streamKeys;

    public FilteredParserFactory(ParserFactory base, List streamKeys) {
        this.base = base;
        this.streamKeys = streamKeys;
    }

    @Override
    public PlaylistParser createPlaylistParser() {
        PlaylistParser parser = base.createPlaylistParser();
        return (uri, in) -> {
            HlsPlaylist playlist = parser.parse(uri, in);
            // Media playlists have no variants to filter, so they are returned as parsed.
            if (!(playlist instanceof MasterPlaylist)) {
                return playlist;
            }
            MasterPlaylist master = (MasterPlaylist) playlist;
            List variants = new ArrayList();
            // Variants stay in master order, not key order: with three variants and keys for
            // indexes 2 and 0 the result is [v0, v2]. Duplicate keys add a variant once because of
            // the break; an empty key list keeps no variants.
            for (int i = 0; i < master.variants.size(); i++) {
                for (Object key : streamKeys) {
                    if (((StreamKey) key).streamIndex == i) {
                        variants.add(master.variants.get(i));
                        break;
                    }
                }
            }
            // Only variants are filtered; renditions, tags and other fields carry over unchanged.
            return new MasterPlaylist(master.name, master.baseUri, master.tags, variants, master.videos,
                master.audios, master.subtitles, master.closedCaptions, master.muxedAudioFormat,
                master.muxedCaptionFormats, master.variableDefinitions, master.hasIndependentSegments);
        };
    }

    @Override
    public PlaylistParser createPlaylistParser(MasterPlaylist masterPlaylist) {
        // Parsers for media playlists get no filtering.
        return base.createPlaylistParser(masterPlaylist);
    }
}

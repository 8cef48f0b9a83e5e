/*
 * Holds one parsed HLS media playlist: its type, target duration, first media sequence number, end
 * tag, server control, preload hints and ordered segments. It passes the base URI and the tags to
 * HlsPlaylist, with hasIndependentSegments always false. HlsPlaylistParser.parseMedia fills it.
 */
package app.scene;

import android.net.Uri;

import java.util.List;
import java.util.Map;

/** A media playlist: its segments, how it is refreshed, and whether it has ended. */
public final class HlsMediaPlaylist extends HlsPlaylist {

    public static final int PLAYLIST_TYPE_VOD = 1;

    public static final int PLAYLIST_TYPE_EVENT = 2;

    /** The server's delivery directives. */
    public static final class ServerControl {
        public final boolean canBlockReload;

        public ServerControl(boolean canBlockReload) {
            this.canBlockReload = canBlockReload;
        }
    }

    /** A segment: its URI and its duration. */
    public static final class Segment {
        public final Uri url;
        /**
         * Microseconds, taken from the #EXTINF duration: 4.5 seconds gives 4500000.
         */
        public final long durationUs;

        public Segment(Uri url, long durationUs) {
            this.url = url;
            this.durationUs = durationUs;
        }
    }

    /**
     * Either PLAYLIST_TYPE_VOD or PLAYLIST_TYPE_EVENT, or 0 when the playlist names no type or
     * another one.
     */
    public final int playlistType;

    /**
     * Microseconds. The parser reads whole seconds only, so a tag value of 6 becomes 6000000.
     */
    public final long targetDurationUs;

    /**
     * The sequence number of the first segment. Segment i then has the number mediaSequence + i.
     */
    public final long mediaSequence;

    public final boolean hasEndTag;

    public final ServerControl serverControl;

    /** The preload hints by URI. */
    public final Map preloadHints;

    /**
     * Segment objects in playlist order.
     */
    public final List segments;

    public HlsMediaPlaylist(String baseUri, List tags, int playlistType, long targetDurationUs, long mediaSequence,
                            boolean hasEndTag, ServerControl serverControl, Map preloadHints, List segments) {
        super(baseUri, tags, false);
        this.playlistType = playlistType;
        this.targetDurationUs = targetDurationUs;
        this.mediaSequence = mediaSequence;
        this.hasEndTag = hasEndTag;
        this.serverControl = serverControl;
        this.preloadHints = preloadHints;
        this.segments = segments;
    }
}

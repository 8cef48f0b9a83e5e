/*
 * Turns an M3U8 byte stream into either a MasterPlaylist or an HlsMediaPlaylist. parse reads every
 * line as UTF-8, trims it, drops blank lines and checks the #EXTM3U header. If any line starts
 * with the variant tag it hands the lines to parseMaster, otherwise to parseMedia. Both resolve
 * relative URIs against the playlist's own URI. parseMedia turns malformed numbers into a
 * ParserException.
 */
package app.scene;

import android.net.Uri;

import androidx.media3.common.ParserException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads an M3U8 playlist: a multivariant one (its variants) or a media one (its segments, target
 * duration, type, end tag, server control and preload hints). Relative URIs resolve against the
 * playlist's own URI.
 */
public final class HlsPlaylistParser implements PlaylistParser {

    /**
     * BANDWIDTH must open the attribute list or follow a comma, so AVERAGE-BANDWIDTH=... does not
     * match.
     */
    private static final Pattern BANDWIDTH = Pattern.compile("(?:^|,)BANDWIDTH=(\\d+)");
    private static final Pattern URI_ATTR = Pattern.compile("URI=\"([^\"]*)\"");
    /**
     * Matches one _HLS_msn or _HLS_part query parameter together with its value, such as
     * ?_HLS_msn=5 or &_HLS_part=2.
     */
    private static final Pattern BLOCKING_PARAMS = Pattern.compile("[?&]_HLS_(?:msn|part)=[^&]*");

    @Override
    public HlsPlaylist parse(Uri uri, InputStream in) throws IOException {
        List<String> lines = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            line = line.trim();
            if (!line.isEmpty()) {
                lines.add(line);
            }
        }
        // Blank lines are already dropped, so the header must be the first non-blank line.
        if (lines.isEmpty() || !lines.get(0).startsWith("#EXTM3U")) {
            throw ParserException.createForMalformedManifest("Input does not start with the #EXTM3U header.", null);
        }
        String baseUri = uri.toString();
        for (String line : lines) {
            if (line.startsWith("#EXT-X-STREAM-INF")) {
                return parseMaster(baseUri, lines);
            }
        }
        return parseMedia(baseUri, lines);
    }

    private static MasterPlaylist parseMaster(String baseUri, List<String> lines) throws ParserException {
        List variants = new ArrayList();
        // Starts at 1 to skip the header line.
        for (int i = 1; i < lines.size(); i++) {
            String line = lines.get(i);
            if (!line.startsWith("#EXT-X-STREAM-INF:")) {
                continue;
            }
            // A variant tag must be followed by a URI line. A tag line there, or the end of input,
            // is malformed.
            if (i + 1 >= lines.size() || lines.get(i + 1).startsWith("#")) {
                throw ParserException.createForMalformedManifest("#EXT-X-STREAM-INF without a URI", null);
            }
            // substring(18) drops the 18-character "#EXT-X-STREAM-INF:" prefix and leaves the
            // attribute list.
            Matcher bandwidth = BANDWIDTH.matcher(line.substring(18));
            EnvelopeBuilder format = EnvelopeBuilder.builder();
            // Variant ids follow their order: "0", "1", and so on. The bitrate is -1 without
            // BANDWIDTH. A BANDWIDTH past int range throws NumberFormatException, which this
            // method does not wrap.
            format.id = Integer.toString(variants.size());
            format.bitrate = bandwidth.find() ? Integer.parseInt(bandwidth.group(1)) : -1;
            // ++i uses up the URI line, so the loop does not read it again as a tag.
            Uri url = resolve(baseUri, lines.get(++i));
            variants.add(new HlsUrl(url, format.setMimeType("application/x-mpegURL").build(), null, null, null, null));
        }
        List empty = Collections.emptyList();
        return new MasterPlaylist(null, baseUri, empty, variants, empty, empty, empty, empty, null, empty,
            Collections.emptyMap(), false);
    }

    private static HlsMediaPlaylist parseMedia(String baseUri, List<String> lines) throws ParserException {
        // Values kept when a tag is absent: type 0, duration and sequence 0, no end tag, no
        // blocking reload.
        int playlistType = 0;
        long targetDurationUs = 0;
        long mediaSequence = 0;
        boolean hasEndTag = false;
        boolean canBlockReload = false;
        // -1 means no #EXTINF since the last segment. A URI line becomes a segment only when a
        // duration comes before it.
        long segmentDurationUs = -1;
        // Counts #EXT-X-PART tags since the last full segment.
        int trailingParts = 0;
        List segments = new ArrayList();
        Map preloadHints = new HashMap();
        try {
            for (int i = 1; i < lines.size(); i++) {
                String line = lines.get(i);
                if (line.startsWith("#EXT-X-TARGETDURATION:")) {
                    // substring(22) skips the 22-character tag name. Only whole seconds parse, so
                    // "6" gives 6000000 and "6.0" throws.
                    targetDurationUs = Long.parseLong(line.substring(22).trim()) * 1000000L;
                } else if (line.startsWith("#EXT-X-MEDIA-SEQUENCE:")) {
                    mediaSequence = Long.parseLong(line.substring(22).trim());
                } else if (line.startsWith("#EXT-X-PLAYLIST-TYPE:")) {
                    String type = line.substring(21).trim();
                    // Any type other than VOD or EVENT leaves 0.
                    playlistType = "VOD".equals(type) ? HlsMediaPlaylist.PLAYLIST_TYPE_VOD
                        : "EVENT".equals(type) ? HlsMediaPlaylist.PLAYLIST_TYPE_EVENT : 0;
                } else if (line.equals("#EXT-X-ENDLIST")) {
                    hasEndTag = true;
                } else if (line.startsWith("#EXT-X-SERVER-CONTROL:")) {
                    // A later server-control tag overwrites the value from an earlier one.
                    canBlockReload = line.contains("CAN-BLOCK-RELOAD=YES");
                } else if (line.startsWith("#EXT-X-PART:")) {
                    trailingParts++;
                } else if (line.startsWith("#EXT-X-PRELOAD-HINT:")) {
                    Matcher uri = URI_ATTR.matcher(line);
                    // The key depends only on baseUri, so each hint replaces the one before and
                    // the map holds at most one entry. The sequence is mediaSequence plus the
                    // segments so far, such as 100 + 3 = 103.
                    if (uri.find()) {
                        // A PART hint gets the number of parts seen in the open segment: after two
                        // #EXT-X-PART tags it is 2. Other hint types get -1.
                        int partIndex = line.contains("TYPE=PART") ? trailingParts : -1;
                        // Kept under the playlist's own URI, where the tracker looks: the one it was
                        // loaded by, less the blocking params a reload of it adds.
                        preloadHints.put(Uri.parse(BLOCKING_PARAMS.matcher(baseUri).replaceAll("")),
                            new PreloadHint(mediaSequence + segments.size(), partIndex));
                    }
                } else if (line.startsWith("#EXTINF:")) {
                    String duration = line.substring(8);
                    int comma = duration.indexOf(',');
                    // Only the text before the comma is the duration. "#EXTINF:4.5,title" gives
                    // 4500000, and the cast truncates toward zero.
                    segmentDurationUs = (long) (Double.parseDouble(comma < 0 ? duration : duration.substring(0, comma))
                        * 1000000L);
                } else if (!line.startsWith("#") && segmentDurationUs >= 0) {
                    // A non-tag line after an #EXTINF is that segment's URI. URI lines with no
                    // #EXTINF before them are skipped.
                    segments.add(new HlsMediaPlaylist.Segment(resolve(baseUri, line), segmentDurationUs));
                    // Resetting both values makes the next segment need its own #EXTINF and count
                    // its parts from zero.
                    segmentDurationUs = -1;
                    trailingParts = 0;
                }
            }
        } catch (NumberFormatException e) {
            throw ParserException.createForMalformedManifest("Malformed number in playlist", e);
        }
        // The tags are not kept, so the tag list is always empty.
        return new HlsMediaPlaylist(baseUri, Collections.emptyList(), playlistType, targetDurationUs, mediaSequence,
            hasEndTag, new HlsMediaPlaylist.ServerControl(canBlockReload), preloadHints, segments);
    }

    private static Uri resolve(String baseUri, String reference) {
        // Relative references resolve against the playlist URI. Absolute ones come back unchanged.
        return androidx.media3.common.util.UriUtil.resolveToUri(baseUri, reference);
    }
}

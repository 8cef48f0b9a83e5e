/*
 * Reads a playlist's stream, fetched from the given URI, into an HlsPlaylist.
 */
package app.scene;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public interface PlaylistParser {

    HlsPlaylist parse(Uri uri, InputStream in) throws IOException;
}

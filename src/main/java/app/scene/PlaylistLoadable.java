/*
 * Loads one playlist. load opens dataSpec through the given data source and passes the stream to
 * the parser. It stores the parsed result in playlist and closes the stream even when parsing
 * throws.
 */
package app.scene;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicLong;

/** The load of one playlist: its URI, the parser for it, and once loaded, the playlist. */
public final class PlaylistLoadable implements Loadable {

    private static final AtomicLong nextTaskId = new AtomicLong();

    /**
     * Each instance takes the next value of the shared counter, so ids start at 1 and are unique
     * across threads.
     */
    public final long loadTaskId = nextTaskId.incrementAndGet();

    public final Uri dataSpec;

    public final PlaylistParser parser;

    /**
     * Volatile, so once load returns, other threads see the parsed playlist.
     */
    public volatile Object playlist;

    public PlaylistLoadable(Uri dataSpec, PlaylistParser parser) {
        this.dataSpec = dataSpec;
        this.parser = parser;
    }

    @Override
    public void load(DataSource dataSource) throws IOException {
        try (InputStream in = dataSource.open(dataSpec)) {
            playlist = parser.parse(dataSpec, in);
        }
    }
}

package app.scene;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * Lets a "bytes:" URL be written for media held in memory. Such a URL only names the media: its
 * bytes are never read through a connection.
 */
public final class BytesUrlHandler extends URLStreamHandler {

    @Override
    protected URLConnection openConnection(URL url) throws IOException {
        throw new IOException("bytes: URLs name in-memory media and can't be opened: " + url);
    }
}

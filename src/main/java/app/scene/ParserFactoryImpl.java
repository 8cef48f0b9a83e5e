package app.scene;

/** Makes M3U8 parsers. The argument is the Kotlin defaults mask. */
public final class ParserFactoryImpl implements ParserFactory {

    public ParserFactoryImpl(int defaults) {
    }

    @Override
    public PlaylistParser createPlaylistParser() {
        return new HlsPlaylistParser();
    }

    @Override
    public PlaylistParser createPlaylistParser(MasterPlaylist masterPlaylist) {
        return new HlsPlaylistParser();
    }
}

package app.scene;

/** Makes the parsers of a stream's playlists. */
public interface ParserFactory {

    /** The parser of the first playlist, multivariant or media. */
    PlaylistParser createPlaylistParser();

    /** The parser of the media playlists that a multivariant playlist lists. */
    PlaylistParser createPlaylistParser(MasterPlaylist masterPlaylist);
}

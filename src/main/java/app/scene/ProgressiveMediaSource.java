/*
 * Implements MediaSource for one progressive file. It holds the media item, the chunk source, an
 * extractors factory, a load error policy and an extractor, all fixed at construction.
 */
package app.scene;

import androidx.media3.common.MediaItem;

/** A media source over one progressive file. */
public final class ProgressiveMediaSource implements MediaSource {

    public final MediaItem mediaItem;
    public final ProgressiveChunkSource chunkSource;
    public final ExtractorsFactory extractorsFactory;
    public final LoadErrorPolicy loadErrorPolicy;
    public final ProgressiveExtractor extractor;

    public ProgressiveMediaSource(MediaItem mediaItem, ProgressiveChunkSource chunkSource,
                                  ExtractorsFactory extractorsFactory, LoadErrorPolicy loadErrorPolicy,
                                  ProgressiveExtractor extractor) {
        this.mediaItem = mediaItem;
        this.chunkSource = chunkSource;
        this.extractorsFactory = extractorsFactory;
        this.loadErrorPolicy = loadErrorPolicy;
        this.extractor = extractor;
    }

    /**
     * Returns the item passed to the constructor unchanged.
     */
    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }
}

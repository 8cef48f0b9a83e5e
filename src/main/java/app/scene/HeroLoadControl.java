/*
 * Holds everything a player's load control is built from: the renderer and the factory, the buffer
 * and kernel settings, the bandwidth meter and cache, three shared flags, the surface width and
 * height, the buffer size and watermark, and two playback flags. The constructor only stores each
 * argument as given and runs no logic, so any checks on these values happen wherever they are
 * read.
 */
package app.scene;

import java.util.concurrent.atomic.AtomicBoolean;

/** The player's load control: the buffer it keeps, for one surface size and media format. */
public final class HeroLoadControl implements LoadControl {

    public final Renderer renderer;
    public final LoadControlFactory factory;
    public final BufferConfig bufferConfig;
    public final BandwidthMeter bandwidthMeter;
    public final Cache cache;
    public final KernelConfig kernelConfig;
    /**
     * The three AtomicBoolean flags are kept by reference, so a change made through the same
     * object elsewhere is seen here without rebuilding the control.
     */
    public final AtomicBoolean prefetchEnabled;
    public final AtomicBoolean providerPrefetchEnabled;
    public final AtomicBoolean liveEnabled;
    public final int width;
    public final int height;
    public final int bufferSize;
    public final int watermark;
    public final boolean usePlayWhenReady;
    public final boolean isPlayerInForeground;

    public HeroLoadControl(Renderer renderer, LoadControlFactory factory, BufferConfig bufferConfig,
                           BandwidthMeter bandwidthMeter, Cache cache, KernelConfig kernelConfig,
                           AtomicBoolean prefetchEnabled, AtomicBoolean providerPrefetchEnabled,
                           AtomicBoolean liveEnabled, int width, int height, int bufferSize, int watermark,
                           boolean usePlayWhenReady, boolean isPlayerInForeground) {
        this.renderer = renderer;
        this.factory = factory;
        this.bufferConfig = bufferConfig;
        this.bandwidthMeter = bandwidthMeter;
        this.cache = cache;
        this.kernelConfig = kernelConfig;
        this.prefetchEnabled = prefetchEnabled;
        this.providerPrefetchEnabled = providerPrefetchEnabled;
        this.liveEnabled = liveEnabled;
        this.width = width;
        this.height = height;
        this.bufferSize = bufferSize;
        this.watermark = watermark;
        this.usePlayWhenReady = usePlayWhenReady;
        this.isPlayerInForeground = isPlayerInForeground;
    }
}

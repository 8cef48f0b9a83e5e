/*
 * Forwards createRenderers unchanged to a mutable delegate, which must be assigned before the
 * first call, since a null delegate throws NullPointerException.
 */
package app.scene;

import androidx.media3.common.Timeline;

public final class DelegatingRendererFactory implements RendererFactory {

    public RendererFactory delegate;

    @Override
    public final RendererInstance[] createRenderers(Timeline timeline, LoadInfo loadInfo,
                                                    AllocatorHandle allocatorHandle, TrackSpec[] trackSpecArr) {
        return this.delegate.createRenderers(timeline, loadInfo, allocatorHandle, trackSpecArr);
    }
}

package app.scene;

import androidx.media3.common.Timeline;

/** Makes the renderers for a timeline. */
public interface RendererFactory {

    RendererInstance[] createRenderers(Timeline timeline, LoadInfo loadInfo, AllocatorHandle allocatorHandle,
                                       TrackSpec[] trackSpecArr);
}

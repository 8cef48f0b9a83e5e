/*
 * Builds the player's four renderers in one constructor pass and stores them in the renderers
 * array. One Holder carrying DefaultPolicy goes to the audio sink, the video renderer and both
 * AudioRenderers, and one BandwidthMeter goes to both AudioRenderers. The audio sink and the video
 * renderer each get their own EventFactory over the config's event source. The codec and image
 * renderers run on the config handler's looper and report through listeners built from the passed
 * PlayerContext and config.
 */
package app.scene;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.media3.common.util.Assertions;

import com.facebook.video.heroplayer.service.heroexoplayer2.EventFactory;
import com.facebook.video.heroplayer.service.heroexoplayer2.HeroExoPlayer2EventListener;
import com.facebook.video.heroplayer.setting.HeroPlayerSetting;

import java.util.AbstractCollection;

public final class RendererSet {
    public final HeroPlayerSetting playerSetting;
    public Renderer[] renderers;

    /**
     * The setting argument is only stored, because the renderers read config.settings; the
     * AudioRenderers also get config.callbackStore rather than playerContext.
     */
    public RendererSet(PlayerContext playerContext, PlayerConfig config, HeroPlayerSetting setting) {
        this.playerSetting = setting;
        TrackSelectionPolicy selector = config.trackSelectionPolicy;
        HeroPlayerSetting settings = config.settings;

        try {
            String model = Build.MODEL;
            if (!model.contains("google_sdk") && !model.contains("Emulator")) {
                model.contains("sdk_gphone");
            }
        } catch (Exception ignored) {
        } catch (Error ignored) {
        }

        DefaultPolicy policy = DefaultPolicy.INSTANCE;
        Holder holder = new Holder();
        holder.policy = policy;

        // One meter instance is given to both AudioRenderer constructions, so they share its
        // state.
        BandwidthMeter bandwidthMeter = new BandwidthMeter(0);

        final EventSource eventSource = config.eventSource;
        // This factory is for the audio sink; the video renderer gets a second factory over the
        // same event source.
        final EventFactory hlsEventFactory = new EventFactory(eventSource);
        final Context ctx = config.context;
        final Handler handler = config.handler;
        final HeroExoPlayer2EventListener hlsRendererListener = config.listener;
        final Clock clock = config.clock;
        final PlayerContext callback = config.callbackStore;

        int audioCapabilities = Math.max(0, 0);
        boolean handleAudioFocus = false;
        if (!TextUtils.isEmpty(null)) {
            handleAudioFocus = settings.A0N.contains(null);
        }

        final AudioSinkRenderer eventDispatcher = new AudioSinkRenderer(
            ctx, handler, hlsRendererListener, hlsEventFactory, clock,
            hlsRendererListener, holder, audioCapabilities, audioCapabilities, handleAudioFocus);

        // The first renderer wraps the audio sink and takes the codec selector that the config's
        // track-selection policy creates.
        AudioRenderer audioRenderer = new AudioRenderer(eventDispatcher, clock,
            callback, holder, bandwidthMeter, selector.createCodecSelector(), settings);

        final EventFactory dashEventFactory = new EventFactory(eventSource);
        Extractors extractors = Extractors.DEFAULT;
        AbstractCollection collection = ObjectFactory.newList();
        // Copies the list into an array of its current size, and that array seeds the extractors
        // factory.
        ExtractorSpec[] specs = (ExtractorSpec[]) collection.toArray(new ExtractorSpec[collection.size()]);
        Assertions.checkNotNull(specs);
        final ExtractorsFactory extractorsFactory = new ExtractorsFactory(specs);
        Assertions.checkNotNull(extractors);
        String selectedAudioLanguage = null;
        String selectedTextLanguage = null;

        if (!TextUtils.isEmpty(selectedAudioLanguage)) {
            Preconditions.checkNotNull(selectedAudioLanguage, 0);
            throw ThrowHelper.createAndThrow();
        }
        if (!TextUtils.isEmpty(selectedTextLanguage)) {
            Preconditions.checkNotNull(selectedTextLanguage, 0);
            throw ThrowHelper.createAndThrow();
        }

        final MediaSourceFactory mediaSourceFactory = new MediaSourceFactory(
            extractorsFactory, extractors, new ArrayHolder(0));
        // The video renderer receives this Selector, which wraps a media source factory built from
        // the extractor specs and Extractors.DEFAULT.
        final Selector trackSelectorHolder = new Selector(mediaSourceFactory);

        VideoRenderer videoRenderer = new VideoRenderer(
            ctx, handler, trackSelectorHolder, hlsRendererListener,
            dashEventFactory, clock, hlsRendererListener, holder);

        // The second renderer wraps the video renderer and, unlike the first, gets a null codec
        // selector.
        AudioRenderer audioRenderer2 = new AudioRenderer(videoRenderer, clock,
            callback, holder, bandwidthMeter, null, settings);

        FrameListener frameListener = new FrameListener(playerContext, config);
        Looper looper = handler.getLooper();
        // The third renderer is a codec renderer on the handler's looper, configured from settings
        // and reporting to frameListener; enabled is set to true before it is stored.
        DefaultCodec mediaCodecRenderer = new DefaultCodec(looper, new CodecConfig(settings), frameListener);
        mediaCodecRenderer.enabled = true;

        final EventListener timelineDataSource = new EventListener(playerContext, config);
        // The fourth renderer also runs on the handler's looper and is given Scheduler.INSTANCE
        // and an event listener built from the same context and config.
        Renderer imageRenderer = new ImageRenderer(
            handler.getLooper(), Scheduler.INSTANCE, timelineDataSource);

        // The array order fixes each renderer's index: first audio, then audio over video, then
        // codec, then image.
        this.renderers = new Renderer[]{audioRenderer, audioRenderer2, mediaCodecRenderer, imageRenderer};
    }
}

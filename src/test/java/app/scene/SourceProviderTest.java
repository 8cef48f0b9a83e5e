/*
 * Tests two media source providers. DashSourceProvider turns a file URI with PROGRESSIVE format
 * into a ProgressiveMediaSource tagged PROGRESSIVE_TYPE that carries the start position, and it
 * gives a BYTEARRAY request with no URI a bytes: URI. HeroSourceProvider turns a playlist URI with
 * no format into a DashMediaSource tagged DASH_TYPE, whose prepare parses the playlist file into
 * segments.
 */
package app.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.facebook.video.heroplayer.service.ServiceEventCallbackImpl;
import com.facebook.video.heroplayer.setting.HeroPlayerSetting;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SourceProviderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Wraps a URI, a format and a start position in microseconds into a CreateSourceRequest. The
     * start position and the format may be null, as the later calls show.
     */
    static CreateSourceRequest request(Uri uri, MediaFormat format, Long startUs) {
        MediaRequest request = new MediaRequest(new MediaInfo(uri, format, "video"));
        return new CreateSourceRequest(request, new Reference(startUs), null);
    }

    @Test
    public void buildsAProgressiveAndAStreamedSourceForAVideoUri() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SourceConfig config = new SourceConfig();
        // DashSourceProvider takes its setting, kernel config and bandwidth meter from this
        // config, so all three are filled before the provider is built.
        config.setting = new HeroPlayerSetting(new HeroPlayerConfig());
        config.kernelConfigRef.set(new KernelConfig());
        config.bandwidthMeter.set(new BandwidthMeter(0));
        DashSourceProvider dash = new DashSourceProvider(context, new EventTarget() { }, new Allocator(), config,
            new ServiceEventCallbackImpl(), new HashMap(), new AtomicBoolean(), new AtomicBoolean(), new AtomicBoolean());
        // An empty file in the temporary folder; only its URI is compared afterwards.
        Uri video = Uri.fromFile(folder.newFile("guardian.mp4"));

        PreparedSource progressive = dash.createMediaSource(request(video, MediaFormat.PROGRESSIVE, 1500L));
        assertTrue(progressive.mediaSource instanceof ProgressiveMediaSource);
        assertEquals(video, progressive.mediaSource.getMediaItem().localConfiguration.uri);
        assertEquals(DeviceConfigConstants.PROGRESSIVE_TYPE, progressive.type);
        // The 1500 µs passed in the request reaches timingInfo.startPositionUs unchanged.
        assertEquals(1500L, progressive.timingInfo.startPositionUs);

        // In-memory media has no URI of its own: the provider names it with a bytes: URI.
        PreparedSource inMemory = dash.createMediaSource(request(null, MediaFormat.BYTEARRAY, null));
        assertEquals("bytes", inMemory.mediaSource.getMediaItem().localConfiguration.uri.getScheme());

        File playlistFile = folder.newFile("guardian.m3u8");
        Files.writeString(playlistFile.toPath(),
            "#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXTINF:4.0,\na.ts\n#EXTINF:3.5,\nb.ts\n#EXT-X-ENDLIST\n");
        Uri playlist = Uri.fromFile(playlistFile);
        HeroSourceProvider hls = new HeroSourceProvider(context, new EventTarget() { }, new KernelConfig(),
            new ServiceEventCallbackImpl(), config.setting, new PlayerConfig());
        // No format is given here, yet a DashMediaSource still comes back.
        PreparedSource streamed = hls.createMediaSource(request(playlist, null, null));
        DashMediaSource source = (DashMediaSource) streamed.mediaSource;
        assertEquals(DeviceConfigConstants.DASH_TYPE, streamed.type);
        assertEquals(playlist, source.getMediaItem().localConfiguration.uri);

        // The segment checks follow prepare(null), which reads the playlist file.
        source.prepare(null);
        assertEquals(2, source.playlist.segments.size());
        assertEquals(3500000L, ((HlsMediaPlaylist.Segment) source.playlist.segments.get(1)).durationUs);
    }
}

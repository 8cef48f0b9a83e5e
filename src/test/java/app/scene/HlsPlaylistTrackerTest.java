/*
 * Checks HLS playlist loading through the media source HeroSourceProvider creates for a playlist
 * URI. prepare loads a multivariant playlist and its media playlist, and later main-looper idles
 * reload a live playlist. An Events listener keeps completed load URIs, errors and retry flags in
 * call order, so tests compare load order and retry decisions. Playlists are files in a
 * TemporaryFolder, rewritten between idles to make a playlist grow. One case checks the query of
 * low-latency blocking reloads, and one checks the error reported for a broken playlist and the
 * tracker's retry policy.
 */
package app.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import androidx.media3.common.ParserException;

import com.facebook.video.heroplayer.service.ServiceEventCallbackImpl;
import com.facebook.video.heroplayer.service.heroexoplayer2.HeroExoPlayer2EventListener;
import com.facebook.video.heroplayer.setting.HeroPlayerSetting;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HlsPlaylistTrackerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Records in call order; cancellations are ignored.
     */
    static final class Events implements HeroExoPlayer2EventListener {
        final List<Uri> completed = new ArrayList<>();
        final List<IOException> errors = new ArrayList<>();
        final List<Boolean> retries = new ArrayList<>();

        @Override
        public void onLoadCompleted(LoadEventInfo info, EventMetadata metadata) {
            completed.add(info.uri);
        }

        @Override
        public void onLoadCanceled(LoadEventInfo info, EventMetadata metadata) {
        }

        @Override
        public void onLoadError(LoadEventInfo info, EventMetadata metadata, IOException error, boolean willRetry) {
            errors.add(error);
            retries.add(willRetry);
        }
    }

    /**
     * Overwrites an existing file, so a test can change a playlist between reloads under the same
     * URI.
     */
    private Uri write(String name, String text) throws IOException {
        File file = new File(folder.getRoot(), name);
        Files.writeString(file.toPath(), text);
        return Uri.fromFile(file);
    }

    private DashMediaSource hlsSource(Uri uri) {
        // No-op EventTarget and default-built configs; the cast below relies on the provider
        // returning a DashMediaSource for these .m3u8 requests.
        HeroSourceProvider provider = new HeroSourceProvider(RuntimeEnvironment.getApplication(), new EventTarget() { },
            new KernelConfig(), new ServiceEventCallbackImpl(), new HeroPlayerSetting(new HeroPlayerConfig()),
            new PlayerConfig());
        return (DashMediaSource) provider.createMediaSource(SourceProviderTest.request(uri, null, null)).mediaSource;
    }

    @Test
    public void loadsAMultivariantPlaylistAndRefreshesItsLiveMediaPlaylist() throws IOException {
        // Two 2 s segments and no ENDLIST tag, so the playlist is live and must be refreshed.
        Uri media = write("live.m3u8", "#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXTINF:2.0,\ns0.ts\n#EXTINF:2.0,\ns1.ts\n");
        Uri master = write("master.m3u8", "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000\nlive.m3u8\n");
        DashMediaSource source = hlsSource(master);
        Events events = new Events();

        // prepare loads synchronously: the playlist is read right after it returns, with no looper
        // idle.
        source.prepare(events);

        HlsMediaPlaylist first = source.playlist;
        assertEquals(2, first.segments.size());
        assertFalse(first.hasEndTag);
        // The media playlist's completion is reported before the multivariant one's.
        assertEquals(List.of(media, master), events.completed);
        HlsPlaylistTracker tracker = source.playlistTracker;
        // The only variant becomes the primary playlist, and its snapshot is the playlist the
        // source holds.
        assertEquals(media, tracker.primaryPlaylistUri);
        assertTrue(tracker.isSnapshotValid(media));
        assertSame(first, tracker.getPlaylistSnapshot(media, true));

        write("live.m3u8", "#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXTINF:2.0,\ns0.ts\n#EXTINF:2.0,\ns1.ts\n"
            + "#EXTINF:2.0,\ns2.ts\n#EXT-X-ENDLIST\n");
        // Idling one target duration of simulated time runs the scheduled refresh, which reads the
        // rewritten file.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(3, source.playlist.segments.size());
        assertTrue(source.playlist.hasEndTag);
        assertSame(source.playlist, tracker.currentMediaPlaylist);
        // Only the media playlist was reloaded: one more completion, three in all.
        assertEquals(3, events.completed.size());
    }

    @Test
    public void reloadsALowLatencyPlaylistWithTheBlockingParamsOfItsPreloadHint() throws IOException {
        // Media sequence 100 holds the full segment s100; p101.0 is part 0 of segment 101, and the
        // hint that follows names part 1.
        String head = "#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXT-X-SERVER-CONTROL:CAN-BLOCK-RELOAD=YES\n"
            + "#EXT-X-MEDIA-SEQUENCE:100\n#EXTINF:2.0,\ns100.ts\n#EXT-X-PART:DURATION=0.5,URI=\"p101.0.ts\"\n";
        Uri media = write("ll.m3u8", head + "#EXT-X-PRELOAD-HINT:TYPE=PART,URI=\"p101.1.ts\"\n");
        DashMediaSource source = hlsSource(media);
        Events events = new Events();

        source.prepare(events);
        // The rewrite turns part 1 into a listed part and hints part 2, which the following reload
        // must request.
        write("ll.m3u8", head + "#EXT-X-PART:DURATION=0.5,URI=\"p101.1.ts\"\n"
            + "#EXT-X-PRELOAD-HINT:TYPE=PART,URI=\"p101.2.ts\"\n");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two idles of one target duration each give the two blocking reloads checked below, and
        // no more within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Each reload asks for the hinted part, the one after the last read, including a reload
        // of a playlist that was itself loaded with blocking params.
        assertEquals(List.of(media, Uri.parse(media + "?_HLS_msn=101&_HLS_part=1"),
            Uri.parse(media + "?_HLS_msn=101&_HLS_part=2")), events.completed);
    }

    @Test
    public void reportsABrokenPlaylistAndRetriesOnlyWhatCanRecover() throws IOException {
        Uri broken = write("broken.m3u8", "<html>not a playlist</html>\n");
        DashMediaSource source = hlsSource(broken);
        Events events = new Events();

        source.prepare(events);

        // Parsing fails, so no playlist is set, and the one error is reported as not retried.
        assertNull(source.playlist);
        assertTrue(events.errors.get(0) instanceof ParserException);
        assertEquals(List.of(false), events.retries);

        // A read error is retried, at once the first time, until the policy's three tries are spent.
        PlaylistLoadable load = new PlaylistLoadable(broken, new HlsPlaylistParser());
        // The last argument is the error count; with count 1 the retry comes with no delay.
        LoadErrorAction first = source.playlistTracker.onLoadError(load, new IOException("reset"), 1);
        assertTrue(first.isRetry());
        assertEquals(0L, first.retryDelayMs);
        // Count 3 waits 2000 ms; count 4 is past the three tries and is not retried.
        assertEquals(2000L, source.playlistTracker.onLoadError(load, new IOException("reset"), 3).retryDelayMs);
        assertFalse(source.playlistTracker.onLoadError(load, new IOException("reset"), 4).isRetry());
        // Each onLoadError call also reaches the listener, adding its retry flag after the flag
        // from prepare.
        assertEquals(List.of(false, true, true, false), events.retries);
    }
}

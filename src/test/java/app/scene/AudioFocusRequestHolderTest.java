/*
 * Checks that AudioFocusRequestHolder builds an AudioFocusRequest carrying the configured usage
 * and focus gain. The request is passed through Robolectric's AudioManager, which records the last
 * request and the last abandoned request.
 */
package app.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AudioFocusRequestHolderTest {

    @Test
    public void focusIsRequestedAndAbandonedWithTheConfiguredAttributes() {
        AudioManager audioManager =
            (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // The listener does nothing, because the test inspects the request rather than focus
        // callbacks.
        AudioManager.OnAudioFocusChangeListener listener = change -> { };
        AudioAttributesConfig attributes = new AudioAttributesConfig(AudioAttributes.USAGE_GAME);
        AudioFocusRequestHolder holder = new AudioFocusRequestHolder(listener,
            new Handler(Looper.getMainLooper()), attributes, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        // The holder's request field is cast, so it must hold an AudioFocusRequest.
        AudioFocusRequest request = (AudioFocusRequest) holder.request;

        assertEquals(AudioManager.AUDIOFOCUS_REQUEST_GRANTED, audioManager.requestAudioFocus(request));
        // The asserts read back what the shadow recorded, so they see the request as the
        // AudioManager received it.
        AudioFocusRequest requested = shadowOf(audioManager).getLastAudioFocusRequest().audioFocusRequest;
        assertEquals(AudioAttributes.USAGE_GAME, requested.getAudioAttributes().getUsage());
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, requested.getFocusGain());

        audioManager.abandonAudioFocusRequest(request);
        // This uses assertSame, not assertEquals: the abandoned request must be the very object
        // the holder built.
        assertSame(request, shadowOf(audioManager).getLastAbandonedAudioFocusRequest());
    }
}

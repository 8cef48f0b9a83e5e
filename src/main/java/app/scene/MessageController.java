/*
 * Builds a MessageState keyed by a resolved video URI and lets callers set its text with a
 * one-second duration.
 */
package app.scene;

import android.content.Context;

import java.time.Duration;

public final class MessageController {
    public final MessageState state;

    public MessageController(String str) {
        this.state = new MessageState(str, null);
    }

    public static MessageController create(Context context, FallbackAsset fallbackAsset) {
        // The fallback asset's name is turned into a URI that becomes the state's key.
        String uri = GuardianVideoUris.resolveVideoUri(context, fallbackAsset.getAssetName());
        return new MessageController(uri);
    }

    public static void setAssetState(MessageController messageController, String str) {
        Duration ofSeconds = Duration.ofSeconds(1L);
        MessageState messageState = messageController.state;
        messageState.text = str;
        messageState.duration = ofSeconds;
    }
}

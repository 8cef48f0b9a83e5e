package app.scene;

import android.content.Context;

public final class ErrorMessages {
    private ErrorMessages() {
    }

    /** Shows the named still image from the animatics in place of the controller's video. */
    public static void setFallbackImageName(MessageController controller, String fileName) {
        controller.state.value = "apk://com.lorletix.guardianresources/assets/animatics/" + fileName;
    }

    public static void setFallbackAsset(MessageController controller, FallbackAsset asset) {
        setFallbackImageName(controller, asset.fileName);
    }

    /** A controller for the asset's video, with the asset's still image as its fallback. */
    public static MessageController createWithFallback(Context context, FallbackAsset asset) {
        MessageController controller = MessageController.create(context, asset);
        setFallbackAsset(controller, asset);
        return controller;
    }

    public static MessageController createAlternateController(Context context, FallbackAsset asset) {
        return createWithFallback(context, asset);
    }
}

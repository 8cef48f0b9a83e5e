/*
 * Builds the store's error strings and exceptions from string pieces, and creates message
 * controllers whose state holds a fallback still-image path. Several methods only forward to
 * another with the same arguments.
 */
package app.scene;

import android.content.Context;
/** The messages and exceptions of the entity-component store's failures. */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    /**
     * The value goes between the two strings: concat("size ", " too big", 3) gives "size 3 too
     * big".
     */
    public static String concat(String prefix, String suffix, int value) {
        return prefix + value + suffix;
    }

    /**
     * formatEntry("a", "b", '=') gives "a=b".
     */
    public static String formatEntry(String name, String value, char separator) {
        return name + separator + value;
    }

    /**
     * Names the component by its class's full name.
     */
    public static IllegalArgumentException componentNotRegistered(ClassKey classKey) {
        return new IllegalArgumentException("Component " + classKey.javaClass.getName() + " is not registered");
    }

    public static IllegalArgumentException unregisteredComponent(ClassRef classRef) {
        return componentNotRegistered(classRef);
    }

    public static IllegalArgumentException notRegistered(SystemClass systemClass) {
        // Uses the system class's toString for its name.
        return new IllegalArgumentException("Component " + systemClass + " is not registered");
    }

    public static String concatInt(String prefix, int value) {
        // Closes with a parenthesis: concatInt("count(", 5) gives "count(5)".
        return prefix + value + ")";
    }

    /** Shows the named still image from the animatics in place of the controller's video. */
    public static void setFallbackImageName(MessageController controller, String fileName) {
        // Replaces any earlier state value; only fileName varies in the path.
        controller.state.value = "apk://com.lorletix.guardianresources/assets/animatics/" + fileName;
    }

    public static void setFallbackAsset(MessageController controller, FallbackAsset asset) {
        setFallbackImageName(controller, asset.fileName);
    }

    /** A controller for the asset's video, with the asset's still image as its fallback; no asset, no artwork. */
    public static MessageController createWithFallback(Context context, FallbackAsset asset) {
        // No asset gives a controller built with null and no fallback set.
        if (asset == null) {
            return new MessageController(null);
        }
        MessageController controller = MessageController.create(context, asset);
        // The fallback is set after create, so the state holds the image path on return.
        setFallbackAsset(controller, asset);
        return controller;
    }

    public static MessageController createAlternateController(Context context, FallbackAsset asset) {
        return createWithFallback(context, asset);
    }

    public static IllegalStateException create(String message, String details) {
        // Joins the two strings with no separator, so callers supply any space.
        return new IllegalStateException(message + details);
    }

    public static IllegalStateException createWithSuffix(String name, String suffix) {
        return create(name, suffix);
    }

    public static IllegalStateException newStateException(String first, String second) {
        return create(first, second);
    }

    public static IllegalStateException stateError(String name, String suffix) {
        return create(name, suffix);
    }

    public static IllegalArgumentException sizeMismatch(String prefix, String suffix, int size) {
        // The size goes between prefix and suffix, as in concat.
        return new IllegalArgumentException(prefix + size + suffix);
    }

    public static IllegalArgumentException lengthMismatch(String prefix, int length) {
        return new IllegalArgumentException(prefix + length);
    }

    /** prefix, the value, then suffix. */
    public static String surround(String prefix, String suffix, int value) {
        return concat(prefix, suffix, value);
    }
}

/*
 * Three media formats, with no fields or behaviour attached to the constants.
 */
package app.scene;

public enum MediaFormat {
    PROGRESSIVE,
    DASH_LIVE,
    BYTEARRAY
}

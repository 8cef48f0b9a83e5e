/*
 * An enum with one constant, MAX_WATERMARK, and no fields.
 */
package app.scene;

public enum Watermark {
    MAX_WATERMARK
}

/*
 * Has no fields or methods, so it serves only as a type.
 */
package app.scene;

public final class ProgressiveExtractor {
}

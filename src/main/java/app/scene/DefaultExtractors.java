/*
 * Declares no fields, methods or constructors beyond Java's implicit default one.
 */
package app.scene;

public final class DefaultExtractors {
}

/*
 * Has no members; ExtractorsFactory holds these in its specs array.
 */
package app.scene;

public final class ExtractorSpec {
}

/*
 * The private constructor makes DEFAULT the only instance, shared by every user.
 */
package app.scene;

public final class Extractors {

    public static final Extractors DEFAULT = new Extractors();

    private Extractors() {
    }
}

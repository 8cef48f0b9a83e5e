/*
 * Hands two strings to DialogButton and adds no fields or behavior.
 */
package app.scene;

public final class GuardianStringPair extends DialogButton {
    public GuardianStringPair(String first, String second) {
        super(first, second);
    }
}

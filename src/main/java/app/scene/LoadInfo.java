/*
 * A non-final class with no members, so its instances carry no state.
 */
package app.scene;

public class LoadInfo {
}

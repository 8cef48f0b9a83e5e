/*
 * Immutable pointer snapshot holding the last x and y, whether it is pressed, and its down time.
 */
package app.scene;

public final class PointerState {
    public final float lastX;
    public final float lastY;
    public final boolean pressed;
    public final long downTime;

    /**
     * The parameter order differs from the fields: downTime comes before pressed.
     */
    public PointerState(float lastX, float lastY, long downTime, boolean pressed) {
        this.lastX = lastX;
        this.lastY = lastY;
        this.pressed = pressed;
        this.downTime = downTime;
    }

}

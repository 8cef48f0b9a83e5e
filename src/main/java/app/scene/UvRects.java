/*
 * Two shared Vector4 UV rectangle constants, created once when the class initializes.
 */
package app.scene;

import com.meta.spatial.core.Vector4;

public abstract class UvRects {
    public static final Vector4 focusUvRect;
    public static final Vector4 defaultUvRect;

    static {
        focusUvRect = new Vector4(0.03125F, 0.5625F, 0.0F, 1.0F);
        defaultUvRect = new Vector4(0.0390625F, 0.546875F, 0.1254902F, 0.1254902F);
    }
}

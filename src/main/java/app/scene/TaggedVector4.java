/*
 * Copies the four components of a Vector4 and keeps a weak link to the Attribute it was made for.
 */
package app.scene;

import com.meta.spatial.core.Vector4;

import java.lang.ref.WeakReference;

public final class TaggedVector4 extends Vector4 {
    public final WeakReference attribute;

    public TaggedVector4(Vector4 vector4, Attribute attribute) {
        super(vector4.x, vector4.y, vector4.z, vector4.w);
        Preconditions.checkParameterNotNull(vector4, 1);
        // Because the reference is weak, the Attribute can still be garbage-collected, so
        // attribute.get() may later return null.
        this.attribute = new WeakReference<>(attribute);
    }
}

/*
 * Supplies a new Mesh on each call, with an empty Uri, LineTest collision, an empty string and 0,
 * through one shared INSTANCE.
 */
package app.scene;

import android.net.Uri;

import com.meta.spatial.toolkit.Mesh;
import com.meta.spatial.toolkit.MeshCollision;

import kotlin.jvm.functions.Function0;

public final class MeshFactory extends LambdaBase implements Function0<Object> {
    public static final MeshFactory INSTANCE = new MeshFactory();

    public MeshFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Each call returns a separate Mesh, so callers can change one without affecting the
        // others.
        return new Mesh(Uri.EMPTY, MeshCollision.LineTest, "", 0);
    }
}

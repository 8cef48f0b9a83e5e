/*
 * Singleton factory whose invoke builds a new GLXF around Uri.EMPTY on each call.
 */
package app.scene;

import android.net.Uri;

import com.meta.spatial.toolkit.GLXF;

import kotlin.jvm.functions.Function0;

public final class GlxfFactory extends LambdaBase implements Function0 {
    public static final GlxfFactory INSTANCE = new GlxfFactory();

    public GlxfFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Uri uri = Uri.EMPTY;
        return new GLXF(uri);
    }
}

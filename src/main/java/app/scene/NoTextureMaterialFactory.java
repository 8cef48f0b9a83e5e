/*
 * Creates an opaque SceneMaterial textured with the no_texture drawable, which it loads from the
 * Context passed as the first argument.
 */
package app.scene;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.meta.spatial.runtime.SceneMaterial;
import com.meta.spatial.runtime.SceneTexture;
import com.lorletix.guardiansetup.R;
import kotlin.jvm.functions.Function2;

public final class NoTextureMaterialFactory extends LambdaBase implements Function2 {
    public static final NoTextureMaterialFactory FACTORY = new NoTextureMaterialFactory();

    public NoTextureMaterialFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object contextArg, Object entity) {
        // A first argument that is not a Context fails here with ClassCastException; each call
        // loads the drawable again and builds a new texture and material.
        Context context = (Context) contextArg;
        Drawable drawable = context.getDrawable(R.drawable.no_texture);
        return new SceneMaterial(new SceneTexture(drawable), AlphaMode.OPAQUE, "");
    }
}

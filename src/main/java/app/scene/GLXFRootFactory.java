package app.scene;

import com.meta.spatial.core.Entity;
import com.meta.spatial.toolkit.GLXFRoot;

import kotlin.jvm.functions.Function0;

public final class GLXFRootFactory extends LambdaBase implements Function0 {

    public static final GLXFRootFactory INSTANCE = new GLXFRootFactory();

    public GLXFRootFactory() {
        super(0);
    }

    /**
     * Builds a new GLXFRoot around Entity.Companion.createEmpty() on every call. The shared
     * INSTANCE keeps no state.
     */
    @Override
    public final Object invoke() {
        int id = GLXFRoot.id;
        Entity entity = com.meta.spatial.core.Entity.Companion.createEmpty();
        return new GLXFRoot(entity);
    }
}

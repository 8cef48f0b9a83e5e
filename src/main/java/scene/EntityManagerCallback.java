package scene;

import android.net.Uri;

import app.scene.CreateGLXFInfoFunction;

import com.meta.spatial.core.Entity;
import com.meta.spatial.toolkit.GLXFManager;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** The manager's createGLXF, loading a glXF file under a root entity, as a suspend function value. */
public final class EntityManagerCallback implements CreateGLXFInfoFunction {
    public final GLXFManager manager;

    public EntityManagerCallback(GLXFManager manager) {
        this.manager = manager;
    }

    @Override
    public Object invoke(Object uri, Object rootEntity, Object keyName, Object createEntity, Object completion) {
        return manager.createGLXF((Uri) uri, (Entity) rootEntity, (String) keyName, (Continuation) completion, (Function1) createEntity, null);
    }
}

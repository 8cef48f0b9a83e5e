/*
 * Forwards a call on the six-argument function interface to GLXFManager.createGLXF, casting each
 * argument and passing the already-parsed JSON contents through.
 */
package scene;

import android.net.Uri;


import com.meta.spatial.core.Entity;
import com.meta.spatial.toolkit.GLXFManager;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;
import kotlin.jvm.functions.Function1;

/** The manager's createGLXF from contents already read, as a suspend function value. */
public final class ReloadCompleteCallback implements CreateGLXFInfoWithContentsFunction {
    public final GLXFManager manager;

    public ReloadCompleteCallback(GLXFManager manager) {
        this.manager = manager;
    }

    @Override
    public Object invoke(Object uri, Object rootEntity, Object keyName, Object createEntity, Object json, Object completion) {
        // createGLXF takes completion before createEntity, the reverse of invoke's order; a
        // wrongly typed argument throws ClassCastException.
        return manager.createGLXF((Uri) uri, (Entity) rootEntity, (String) keyName, (Continuation) completion, (Function1) createEntity, (JSONObject) json);
    }
}

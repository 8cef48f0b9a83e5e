/*
 * Supplies, through the static field named instance, a Kotlin Function0 that builds a new
 * IsdkBoxCollider on each invoke.
 */
package app.scene;

import com.meta.spatial.core.Vector3;
import com.meta.spatial.isdk.IsdkBoxCollider;

import kotlin.jvm.functions.Function0;

public final class IsdkBoxColliderFactory extends LambdaBase implements Function0 {

    public static final IsdkBoxColliderFactory instance = new IsdkBoxColliderFactory();

    public IsdkBoxColliderFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Each call makes its own size vector of 0.1F on every axis and its own zero offset
        // vector.
        Vector3 size = new Vector3(0.1F, 0.1F, 0.1F);
        Vector3 offset = new Vector3(0.0F, 0.0F, 0.0F);
        return new IsdkBoxCollider(size, offset);
    }
}

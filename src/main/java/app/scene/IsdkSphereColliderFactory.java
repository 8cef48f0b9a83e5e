/*
 * Singleton factory returning a new IsdkSphereCollider constructed with 0.05 on every invoke, so
 * colliders are never shared.
 */
package app.scene;

import com.meta.spatial.isdk.IsdkSphereCollider;

import kotlin.jvm.functions.Function0;

public final class IsdkSphereColliderFactory extends LambdaBase implements Function0 {
    public static final IsdkSphereColliderFactory INSTANCE = new IsdkSphereColliderFactory();

    public IsdkSphereColliderFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new IsdkSphereCollider(0.05F);
    }
}

/*
 * Callback run on a grabbed entity's scene object that, for cylinder panels only, shifts a shared
 * position by the panel radius along the grabbed rotation. The position lives in a Ref.ObjectRef
 * handed in by the caller, so the result is read from there after invoke returns. Non-panel
 * objects and other panel shapes leave it unchanged.
 */
package app.scene;

import com.meta.spatial.core.Entity;
import com.meta.spatial.core.Pose;
import com.meta.spatial.core.Quaternion;
import com.meta.spatial.core.Vector3;
import com.meta.spatial.runtime.SceneObject;

import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CylinderGrabUpdater extends LambdaBase implements Function1 {
    public final Entity $entity;
    public final Pose $grabbedTransform;
    public final Ref.ObjectRef $position;

    public CylinderGrabUpdater(Entity entity, Pose pose, Ref.ObjectRef valueRef) {
        super(1);
        this.$entity = entity;
        this.$position = valueRef;
        this.$grabbedTransform = pose;
    }

    @Override
    public final Object invoke(Object o) {
        SceneObject sceneObject = (SceneObject) o;
        if (sceneObject instanceof PanelSceneObject) {
            PanelSceneObject panelSceneObject = (PanelSceneObject) sceneObject;
            Preconditions.checkParameterNotNull(panelSceneObject, 0);
            PanelConfig panelConfig = panelSceneObject.panelShape_.config;
            PanelShapeType panelShapeType;
            // A panel with no config, or no shape type, is treated as QUAD and left alone.
            if (panelConfig == null || (panelShapeType = panelConfig.panelShapeType) == null) {
                panelShapeType = PanelShapeType.QUAD;
            }
            if (panelShapeType == PanelShapeType.CYLINDER) {
                if (panelConfig != null) {
                    float f = panelConfig.radiusForCylinderOrSphere;
                    Ref.ObjectRef position = this.$position;
                    Vector3 vector3 = (Vector3) position.element;
                    Quaternion q = this.$grabbedTransform.q;
                    float x = q.x;
                    float z = q.z;
                    // These products build the rotation matrix's third column, (2(xz+yw),
                    // 2(yz-xw), w²+z²-x²-y²), which is scaled by the radius f below.
                    float xz = x * z;
                    float w = q.w;
                    float xw = x * w;
                    float y = q.y;
                    float yw = y * w;
                    float yz = y * z;
                    // Offset the position by the radius along the grabbed rotation's z axis
                    float newX = vector3.x + (yw + xz + xz + yw) * f;
                    float newY = vector3.y + (-xw + yz - xw + yz) * f;
                    // Example: the identity rotation (x=y=z=0, w=1) gives zero x and y offsets and
                    // a third term of f, so a radius of 0.5 adds 0.5 in that term and nothing to x
                    // or y.
                    position.element = CoreHelpers.buildVector(vector3.z, (w * w + z * z - y * y - x * x) * f, newX, newY);
                } else {
                    throw ObjectFactory.illegalArgument(StringUtils.buildWithSuffix(" has no PanelShapeConfig", ObjectFactory.newStringBuilder().append("Cylinder panel entity ").append(this.$entity)));
                }
            }
        }
        // The result is delivered through position.element; the return value carries none.
        return Unit.INSTANCE;
    }
}

/*
 * A Pose whose translation and rotation objects point back to it through weak parents. It also
 * holds a weak link to a PoseAttribute, so that a rotation change can flag that attribute's
 * component as dirty.
 */
package app.scene

import com.meta.spatial.core.Pose
import com.meta.spatial.core.PoseQuaternion
import com.meta.spatial.core.PoseVector3
import com.meta.spatial.core.Quaternion
import com.meta.spatial.core.Vector3
import java.lang.ref.WeakReference

class AttributePose(attribute: PoseAttribute?, orientation: Quaternion, position: Vector3) :
    Pose(
        PoseVector3(position.x, position.y, position.z),
        PoseQuaternion(orientation.w, orientation.x, orientation.y, orientation.z),
    ) {

  val attribute = WeakReference(attribute)

  /**
   * Both wrapped values get their parent only after the Pose constructor has stored them in t and
   * q.
   */
  init {
    (t as PoseVector3).parent = WeakReference(this@AttributePose)
    (q as PoseQuaternion).parent = WeakReference(this@AttributePose)
  }

  override fun setQ(value: Quaternion) {
      if (q != value) {
        q =
            PoseQuaternion(value.w, value.x, value.y, value.z).apply {
              parent = WeakReference(this@AttributePose)
            }
        AttributePose.markDirty(this@AttributePose)
      }
    }

  companion object {
    @JvmStatic
    fun markDirty(attributePose: AttributePose) {
      attributePose.attribute.get()?.let {
        // The dirty flag is set only while this pose is still the attribute's current value,
        // compared by identity; otherwise nothing changes.
        if (attributePose === it.value) {
          it.component.isDirty = true
        }
      }
    }
  }
}

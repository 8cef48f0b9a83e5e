/*
 * Anchor pairs an opaque native handle with a UUID and groups nested value types for room layouts,
 * fetch filters, triangle meshes and space component kinds.
 */
package com.meta.spatial.runtime

import com.meta.spatial.core.Vector3
import java.util.UUID

// handle is the opaque native handle of the anchor.
data class Anchor(
    internal var handle: Long,
    var uuid: UUID,
) {
  /**
   * These data classes hold arrays, so their generated equals and hashCode compare the arrays by
   * reference, not by content.
   */
  data class RoomLayout(
      var floor: UUID,
      var ceiling: UUID,
      var walls: Array<UUID>
  )

  data class FetchOptions(
      var uuids: Array<UUID> = arrayOf(),
      var componentTypes: Array<SpaceComponentType> = arrayOf()
  )

  data class SpaceTriangleMesh(val vertices: Array<Vector3>, val indices: IntArray)
  enum class SpaceComponentType {
    ROOM_LAYOUT,
  }
}

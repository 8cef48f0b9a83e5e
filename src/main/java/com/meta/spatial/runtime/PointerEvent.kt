/*
 * PointerEvent is an immutable pointer event record: source entity, integer type codes, hit
 * details and a scroll vector, exposed as JVM fields so Java reads them directly.
 */
package com.meta.spatial.runtime

import com.meta.spatial.core.Entity
import com.meta.spatial.core.Vector2

class PointerEvent {
  @JvmField val source: Entity
  @JvmField val type: Int
  @JvmField val semanticType: Int
  @JvmField val pointerType: Int
  @JvmField val eventId: Int
  @JvmField val hitInfo: HitInfo
  @JvmField val scrollInfo: Vector2                

  /**
   * Only source, type and hitInfo are required; scroll defaults to zero, semanticType to -1, and
   * pointerType and eventId to 0.
   */
  constructor(
      source: Entity,
      type: Int,
      hitInfo: HitInfo,
      scrollInfo: Vector2 = Vector2(0f, 0f),
      semanticType: Int = -1,
      pointerType: Int = 0,
      eventId: Int = 0
  ) {
    this.source = source
    this.type = type
    this.semanticType = semanticType
    this.pointerType = pointerType
    this.eventId = eventId
    this.hitInfo = hitInfo
    this.scrollInfo = scrollInfo
  }
}

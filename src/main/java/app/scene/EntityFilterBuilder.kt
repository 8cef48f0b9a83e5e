package app.scene

import com.meta.spatial.core.Entity

/**
 * Builds the filter part of a query: a tree of FilterNodes whose root is the last node created.
 * A leaf compares one attribute with a value kept in one of the value lists; its slot holds
 * (attribute type, attribute id, comparison, value list, index in that list).
 */
open class EntityFilterBuilder {
  @JvmField var nodeCount: Int = 0
  @JvmField var lastCreated: FilterNode? = null

  @JvmField val intValues = ArrayList<Int>()
  @JvmField val longValues = ArrayList<Long>()
  @JvmField val floatValues = ArrayList<Float>()
  @JvmField val stringValues = ArrayList<String>()

  private fun add(node: FilterNode, left: FilterNode? = null, right: FilterNode? = null): FilterNode {
    node.left = left
    node.right = right
    left?.parent = node
    right?.parent = node
    nodeCount++
    lastCreated = node
    return node
  }

  /** Entities whose attribute attributeId holds value (an Int, Boolean, enum, Long, Entity, Float or String). */
  fun isEqualTo(attributeId: Int, value: Any): FilterNode {
    val slot: AttributeSlot
    when (value) {
      is Int, is Boolean, is Enum<*> -> {
        slot = AttributeSlot(AttributeType.Int.ordinal, attributeId)
        slot.contId = INT_VALUES
        slot.contValueIndex = intValues.size
        intValues.add(
            when (value) {
              is Boolean -> if (value) 1 else 0
              is Enum<*> -> value.ordinal
              else -> value as Int
            })
      }
      is Long, is Entity -> {
        slot = AttributeSlot(AttributeType.Long.ordinal, attributeId)
        slot.contId = LONG_VALUES
        slot.contValueIndex = longValues.size
        longValues.add(if (value is Entity) value.id else value as Long)
      }
      is Float -> {
        slot = AttributeSlot(AttributeType.Float.ordinal, attributeId)
        slot.contId = FLOAT_VALUES
        slot.contValueIndex = floatValues.size
        floatValues.add(value)
      }
      is String -> {
        slot = AttributeSlot(AttributeType.String.ordinal, attributeId)
        slot.contId = STRING_VALUES
        slot.contValueIndex = stringValues.size
        stringValues.add(value)
      }
      else -> throw IllegalArgumentException("No filter on a value of " + value.javaClass)
    }
    slot.propId = EQUALS
    return add(FilterLeafNode(this, slot, FilterType.FILTER))
  }

  infix fun FilterNode.or(other: FilterNode): FilterNode =
      add(FilterBranchNode(this@EntityFilterBuilder, null, FilterType.OR), this, other)

  companion object {
    /** The comparison of a leaf: the attribute equals the value. */
    const val EQUALS = 0
    /** The value lists a leaf's value is kept in. */
    const val INT_VALUES = 0
    const val LONG_VALUES = 1
    const val FLOAT_VALUES = 2
    const val STRING_VALUES = 3
    /** The attribute type of a leaf that keeps the entities that are local to this device. */
    const val LOCAL_ENTITIES = 100
  }
}

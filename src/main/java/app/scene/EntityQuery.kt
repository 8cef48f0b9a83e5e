package app.scene

import com.meta.spatial.core.DataModel

/**
 * A query of the current data model: the entities that match the where-tree built with a
 * QueryBuilder and, when a filter builder is set, its filter tree.
 */
class EntityQuery(@JvmField val queryBuilder: QueryBuilder, @JvmField val root: QueryNode) {
  @JvmField var filterBuilder: EntityFilterBuilder? = null

  /** Sets the filter built by block. */
  fun filter(block: EntityFilterBuilder.() -> Any?): EntityQuery {
    val builder = EntityFilterBuilder()
    builder.block()
    filterBuilder = builder
    return this
  }

  /** The encoded query, in the order DataModel.queryDSL takes its arrays. */
  fun build(dataModel: DataModel): BuiltQuery {
    val built = BuiltQuery()
    built.fullList = root.encode()
    val filters = filterBuilder
    val filterRoot = filters?.lastCreated
    if (filters != null && filterRoot != null) {
      built.filterList = filterRoot.serialize(QueryContext(dataModel))
      built.filterIntList = filters.intValues.toIntArray()
      built.filterLongList = filters.longValues.toLongArray()
      built.filterFloatList = filters.floatValues.toFloatArray()
      built.filterStringList = filters.stringValues.toTypedArray()
    }
    return built
  }

  fun entities(): EntitySequence {
    val dataModel = SpatialDefaults.getDataModel.invoke() as DataModel
    val built = build(dataModel)
    val ids =
        dataModel.queryDSL(
            built.fullList,
            built.sortList,
            built.filterList,
            built.filterIntList,
            built.filterLongList,
            built.filterFloatList,
            built.filterStringList)
    return EntitySequence(ids ?: LongArray(0), dataModel)
  }

  fun getEntities(): EntitySequence = entities()

  fun eval(): EntitySequence = entities()

  companion object : EntityQueryCompanion()
}

open class EntityQueryCompanion {
  /** A query of the entities that match the tree built by where; its root is the last node built. */
  fun query(where: QueryBuilder.() -> Any?): EntityQuery {
    val builder = QueryBuilder()
    builder.where()
    val root = checkNotNull(builder.lastCreated) { "The query has no condition" }
    return EntityQuery(builder, root)
  }

  fun createQuery(where: QueryBuilder.() -> Any?): EntityQuery = query(where)

  fun where(where: QueryBuilder.() -> Any?): EntityQuery = query(where)
}

package app.scene

import com.meta.spatial.core.DataModel
import com.meta.spatial.core.Entity

/** A lazily walked set of entities, such as a query's result or the recently deleted ones. */
interface EntityCollection : Sequence<Entity>

class EmptyEntityCollection private constructor() : EntityCollection {
  override fun iterator(): Iterator<Entity> = emptyList<Entity>().iterator()

  companion object {
    @JvmField val EMPTY = EmptyEntityCollection()
  }
}

/** The entities with the given ids, in the given data model (the current one when null). */
open class ArrayEntityCollection
@JvmOverloads
constructor(@JvmField val ids: LongArray, @JvmField val dataModel: DataModel? = null) :
    EntityCollection {
  override fun iterator(): Iterator<Entity> =
      ids.asSequence()
          .map { id -> if (dataModel == null) Entity(id) else Entity(dataModel, id) }
          .iterator()
}

/** The entities of a query's result. */
class EntitySequence(ids: LongArray, dataModel: DataModel) : ArrayEntityCollection(ids, dataModel)

/** The entities of source that filter accepts. */
class FilteredEntityCollection(
    @JvmField val filter: (Entity) -> Boolean,
    @JvmField val source: EntityCollection
) : EntityCollection {
  override fun iterator(): Iterator<Entity> = source.filter(filter).iterator()
}

/** Keeps the deleted entities that were this data model's own (local) ones. */
class DeletedEntityFilter(@JvmField val dataModel: DataModel) : (Entity) -> Boolean {
  override fun invoke(entity: Entity): Boolean = dataModel.isLocalEntity(entity.id)
}

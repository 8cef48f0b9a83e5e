/*
 * Wraps a native data-model handle and moves entity component data across JNI in both directions.
 * On writes, typed attribute values are flattened into parallel int, long, float and object
 * arrays. On reads, native code fills those arrays and the values are rebuilt into typed objects
 * and written back through each Property. Per-thread scratch arrays of CONSTANT_ARRAY_COUNT slots
 * are reused whenever a count fits, and larger counts get fresh arrays. Listener maps are driven
 * separately: processListeners polls native change sets, sendEvent dispatches named per-entity
 * events with throttling, and native code calls nativeDeleteCallback. After destroy the handle is
 * 0, and every later call passes 0 to native code.
 */
package com.meta.spatial.core

import android.net.Uri
import android.os.Looper
import app.scene.ArrayEntityCollection
import app.scene.AttributeType
import app.scene.BuildConfig
import app.scene.ComponentManager
import app.scene.ComponentPool
import app.scene.CreateGLXFInfoFunction
import app.scene.DataModelEvent
import app.scene.DeletedEntityFilter
import app.scene.DmStats
import app.scene.EcsComponent
import app.scene.EmptyEntityCollection
import app.scene.EntityCollection
import app.scene.ErrorMessages
import app.scene.EventHandler
import app.scene.EventListeners
import app.scene.FilteredEntityCollection
import app.scene.LogCategory
import app.scene.Logger
import app.scene.Property
import app.scene.SystemClass
import java.lang.ref.Reference
import java.util.HashMap
import java.util.UUID

/**
 * Takes an already created native handle; the companion create() also registers the delete
 * callback on a fresh handle before returning the instance.
 */
class DataModel {
  /**
   * Native handle passed as the first argument of every native call; destroy sets it to 0.
   */
  @JvmField var dataModel_: Long

  constructor(dataModel: Long) {
    dataModel_ = dataModel
  }

  /**
   * Per-thread scratch buffers shared by the set and get paths when a count is below
   * CONSTANT_ARRAY_COUNT; each thread gets its own arrays, so concurrent calls on different
   * threads don't overwrite each other's buffers. Slots past the current call's count keep stale
   * values from earlier calls, which is why the element count is passed to native code separately.
   */
  private val attributes_ =
      ThreadLocal.withInitial { IntArray(CONSTANT_ARRAY_COUNT) }
  private val types_ = ThreadLocal.withInitial { IntArray(CONSTANT_ARRAY_COUNT) }
  private val floatValues_ = ThreadLocal.withInitial { FloatArray(CONSTANT_ARRAY_COUNT) }
  private val intValues_ = ThreadLocal.withInitial { IntArray(CONSTANT_ARRAY_COUNT) }
  private val longValues_ = ThreadLocal.withInitial { LongArray(CONSTANT_ARRAY_COUNT) }
  private val objValues_ = ThreadLocal.withInitial { arrayOfNulls<Any>(CONSTANT_ARRAY_COUNT) }

  /**
   * One pool per SystemClass, created lazily by getOrCreatePool and emptied in destroy.
   */
  @JvmField val componentPools: MutableMap<SystemClass, ComponentPool> = mutableMapOf()

  /**
   * Keyed by attribute id; processListeners calls each listener once per entity that native code
   * reports as changed for that attribute, always passing null as the last argument.
   */
  internal val attributeListeners_: HashMap<Int, Function4<Entity, DataModel, Int, Any?, Any?>> = HashMap()
  /**
   * Keyed by attribute id; the SystemClass in the pair picks the pool whose borrowed component is
   * filled from the entity before the listener is called.
   */
  internal val componentListeners_: HashMap<Int, Pair<CreateGLXFInfoFunction, SystemClass>> =
      HashMap()
  /**
   * Keyed by entity id; deleteEntity removes an entity's entry, and sendEvent reads and rewrites
   * the per-name handler lists.
   */
  internal val eventListeners_: HashMap<Long, EventListeners> = HashMap()
  /**
   * Polls native change sets once per registered attribute, attribute listeners first and then
   * component listeners. For example, if attribute 7 changed on entities 3 and 9, the attribute 7
   * listener runs twice, once with Entity(this, 3) and once with Entity(this, 9).
   */
  fun processListeners() {
    val attributeListenerIterator = attributeListeners_.entries.iterator()
    while (attributeListenerIterator.hasNext()) {
      val entry = attributeListenerIterator.next()
      val attributeId = entry.key
      val listener = entry.value
      val ids = nativeGetChangedEntitiesWithAttribute(dataModel_, attributeId)

      // A null array from native code means there is nothing to report for this attribute, so the
      // listener is skipped.
      if (ids == null) continue
      for (id in ids) {
        listener(Entity(this, id), this, attributeId, null)
      }
    }
    val componentListenerIterator = componentListeners_.entries.iterator()
    while (componentListenerIterator.hasNext()) {
      val entry = componentListenerIterator.next()
      val attributeId = entry.key
      val componentListener = entry.value
      val listener = componentListener.first
      val sysType = componentListener.second
      val ids = nativeGetChangedEntitiesWithAttribute(dataModel_, attributeId)

      if (ids == null) continue
      for (id in ids) {
        val entity = Entity(this, id)
        // getOrCreatePool throws if sysType was never registered; the pooled object borrowed for
        // this id is filled with the entity's current data and handed to the listener.
        val comp = entity.readIntoComponent(entity.dataModel.getOrCreatePool(sysType).borrow(id))
        listener(entity, this, attributeId, comp, null)
      }
    }
  }

  /**
   * Returns the version number kept by native code.
   */
  @Suppress("FunctionName")
  fun getLastUpdateVersion_s_VKNKU(): Long {
    return nativeGetLastUpdateVersion(dataModel_)
  }

  fun registerLinkedEntityAttribute(attributeId: Int) =
      nativeRegisterLinkedEntityAttribute(dataModel_, attributeId)

  fun registerComponentDependent(attributeId: Int, componentId: Int) =
      nativeRegisterComponentDependent(dataModel_, attributeId, componentId)

  fun allocateEntity(): Long = nativeCreateEntity(dataModel_)

  fun allocateGlobalEntity(): Long = nativeCreateGlobalEntity(dataModel_)

  // This also removes any attached event listeners
  fun deleteEntity(entityId: Long) {
    // The native delete runs before the entity's event listeners are dropped from the Kotlin-side
    // map.
    nativeDeleteEntity(dataModel_, entityId)
    eventListeners_.remove(entityId)
  }

  /**
   * Only native state is reset and the stats counter bumped; componentPools and the listener maps
   * are left as they are.
   */
  fun reset() {
    nativeReset(dataModel_)
    DmStats.DM_Stats_Reset_Count++
  }

  /**
   * Pool object references are cleared before the native model is destroyed, then the handle is
   * zeroed.
   */
  fun destroy() {
    for (pool in componentPools.values) {
      pool.objRefPool.clear()
    }

    nativeDestroy(dataModel_)
    dataModel_ = 0
  }

  fun isLocalEntity(entityId: Long): Boolean {
    return nativeIsLocalEntity(dataModel_, entityId)
  }

  // Get the array of the component id's represented on this entity
  fun getComponentIdsForEntity(entityId: Long, componentManager: ComponentManager): IntArray {
    // Keeps only attribute-info entries whose key equals their own componentId, so one id per
    // component. Native code then returns which of those exist on the entity, and a null result
    // becomes an empty array.
    val allAttributeIds = componentManager.attributeInfoMap_.map.filter{ item ->
        item.key == item.value.componentId
    }
    val allattrids = allAttributeIds.keys.toIntArray()
    return nativeGetExistingKeys(dataModel_, entityId, allattrids) ?: IntArray(0)
  }

  fun hasKey(entityId: Long, attributeId: Int): Boolean {
    return nativeHasKey(dataModel_, entityId, attributeId)
  }

  /**
   * Lazily creates the pool from the current ComponentManager. The !! throws if no manager is
   * current, and notRegistered is thrown if sysType has no registered component; later calls reuse
   * the cached pool.
   */
  fun getOrCreatePool(sysType: SystemClass): ComponentPool {
    var pool = componentPools[sysType]
    if (pool == null) {
      val type = ComponentManager.currentComponentManager()!!.components[sysType]
      if (type == null) {
        throw ErrorMessages.notRegistered(sysType)
      }
      @Suppress("UNCHECKED_CAST")
      val factory = type.factory as () -> Any
      pool = ComponentPool(type.name, factory)
      componentPools[sysType] = pool
    }
    return pool
  }

  /**
   * Passes every filter array straight to native code; the nullable result is returned unchanged.
   */
  fun queryDSL(
      existingAttrs: IntArray,
      nonexistingAttrs: IntArray?,
      orAttrs: IntArray?,
      onlyAdded: IntArray?,
      onlyUpdated: LongArray?,
      updateAttrs: FloatArray?,
      updateLinks: Array<String>?
  ): LongArray? =
      nativeQueryDSL(
          dataModel_,
          existingAttrs,
          nonexistingAttrs,
          orAttrs,
          onlyAdded,
          onlyUpdated,
          updateAttrs,
          updateLinks
      )

  /**
   * Held as References; nativeDeleteCallback dereferences each one, invokes it only if it is still
   * a Function0, and removes every entry whether or not it was invoked.
   */
  val deleteListeners_: MutableList<Reference<*>> = mutableListOf()

  /**
   * A null native result returns EMPTY directly, while an empty array also becomes EMPTY but still
   * wrapped in the DeletedEntityFilter collection.
   */
  fun deleted(): EntityCollection {
    val newNativeEntityArray = nativeGetDeletedEntities(dataModel_) ?: return EmptyEntityCollection.EMPTY
    val entityCollection =
        if (newNativeEntityArray.isEmpty()) EmptyEntityCollection.EMPTY
        else ArrayEntityCollection(newNativeEntityArray)
    return FilteredEntityCollection(DeletedEntityFilter(this), entityCollection)
  }

  companion object {
    const val TAG = "DataModel"
    private val logger = Logger(LogCategory.ECS, TAG)
    /**
     * Size of the per-thread scratch arrays. Counts strictly below 50 use them, and a count of
     * exactly 50 or more allocates a new array of that size.
     */
    const val CONSTANT_ARRAY_COUNT = 50

    /**
     * The delete callback is registered on the new handle before the instance is handed out.
     */
    fun create(): DataModel {
      val dataModel = nativeCreateDataModel()
      val result = DataModel(dataModel)
      result.nativeRegisterDeleteCallback(result.dataModel_)
      return result
    }

    private external fun nativeCreateDataModelWithClientId(clientId: Long): Long

    private external fun nativeCreateDataModel(): Long

    private external fun nativeDestroyFilterHandle(ptr: Long)

    private external fun nativeGetLocalDataModelTime(): Long
  }

  // Called from native code on entity deletion; calls every registered delete listener that is
  // still alive, then drops them all.
  private fun nativeDeleteCallback(entityManagerHandle: Long) {
    val iterator = deleteListeners_.iterator()
    while (iterator.hasNext()) {
      (iterator.next().get() as? Function0<*>)?.invoke()
      iterator.remove()
    }
  }

  /**
   * Forwards the attribute type as its enum ordinal, the same encoding the set and get paths put
   * in their types arrays.
   */
  internal fun setAttributeMetadata(componentId: Int, attributeId: Int, type: AttributeType) {
    nativeSetAttributeMetadata(dataModel_, componentId, attributeId, type.ordinal)
  }

  /**
   * Flattens one component's attributes and writes them natively. The steps are: a main-thread
   * check, per-type counts, buffer selection, packing each value into its typed array in map
   * iteration order, then one native call whose Long result is returned.
   */
  @Suppress("LongMethod")
  fun setKeyValueComponentData(
      entityId: Long,
      component: EcsComponent,
      entityAttributes: Map<Int, Pair<AttributeType, Property>>,
      componentId: Int
  ): Long {
    // Off the main thread this only logs a warning; in debug builds error() then throws
    // IllegalStateException.
    if (Looper.getMainLooper().isCurrentThread != true) {
      logger.warn(
          "setKeyValueComponentData called off main thread - this will crash in future releases",
          "thread" to Thread.currentThread().name,
          "entityId" to entityId,
          "componentId" to componentId)

      if (BuildConfig.DEBUG) {
        error("setKeyValueComponentData must be called on the main thread")
      }
    }

    // When a descriptor exists, its precomputed counts are read in the order int, long, float,
    // reference instead of scanning the map.
    val descriptor = component.companionUnsafe()

    var intCount: Int
    var longCount: Int
    var floatCount: Int
    var refCount: Int

    if (descriptor != null) {
      val counts = descriptor.getAttributeTypeCounts()
      intCount = counts[0]
      longCount = counts[1]
      floatCount = counts[2]
      refCount = counts[3]
    } else {
      // Counts slots rather than attributes: multi-value types take several. For example, a Pose,
      // a UUID and a String give f=7, l=2, r=1.
      var i = 0
      var l = 0
      var f = 0
      var r = 0

      for (entry in entityAttributes.entries) {
        when (entry.value.first) {
          AttributeType.Null -> {}
          AttributeType.Int -> i++
          AttributeType.Long,
          AttributeType.Entity,
          AttributeType.Timestamp -> l++
          AttributeType.Float -> f++
          AttributeType.String,
          AttributeType.Boolean,
          AttributeType.Map,
          AttributeType.Uri -> r++
          AttributeType.UUID -> l += 2
          AttributeType.Vector2 -> f += 2
          AttributeType.Vector3 -> f += 3
          AttributeType.Vector4 -> f += 4
          AttributeType.Pose -> f += 7
        }
      }
      intCount = i
      longCount = l
      floatCount = f
      refCount = r
    }

    // Buffer choice per array: for example, 3 attributes reuse the thread-local attribute and type
    // arrays, while 50 attributes allocate IntArray(50) for each.
    val size = entityAttributes.size
    val attrs: IntArray =
        if (size < CONSTANT_ARRAY_COUNT) attributes_.get() else IntArray(entityAttributes.size)
    val types: IntArray = if (entityAttributes.size < CONSTANT_ARRAY_COUNT) types_.get() else IntArray(entityAttributes.size)
    val values = if (floatCount < CONSTANT_ARRAY_COUNT) floatValues_.get() else FloatArray(floatCount)
    val ints = if (intCount < CONSTANT_ARRAY_COUNT) intValues_.get() else IntArray(intCount)
    val longs = if (longCount < CONSTANT_ARRAY_COUNT) longValues_.get() else LongArray(longCount)
    val objs = if (refCount < CONSTANT_ARRAY_COUNT) objValues_.get() else arrayOfNulls<Any>(refCount)

    var floatIndex = 0
    var intIndex = 0
    var longIndex = 0
    var refIndex = 0
    // Map iteration order fixes both the attrs/types slot order and the order values are appended
    // per typed array; native code and the read path rely on this same sequence.
    for ((index, entry) in entityAttributes.entries.withIndex()) {
      val id = entry.key
      val pair = entry.value
      val type = pair.first
      attrs[index] = id
      types[index] = type.ordinal
      when (type) {
        AttributeType.Float -> values[floatIndex++] = pair.second.get() as Float
        AttributeType.Entity -> {
          val entityValue = pair.second.get() as Entity
          val valueId = entityValue.id
          // Rejects linking a networked entity to a non-networked one. For example, a
          // non-networked value with id 12 on a networked entity 4 throws before anything is
          // written.
          if (nativeIsNonNetworkedEntity(dataModel_, valueId) &&
              !nativeIsNonNetworkedEntity(dataModel_, entityId))
              throw IllegalArgumentException(
                  "An EntityAttribute with non-networked entity value:" +
                      valueId +
                      " cannot be assigned to a networked entity id:" +
                      entityId +
                      ". You can use the Entity.isNonNetworked() method to check if an entity is networked or not.")
          // An entity value is stored only as its id in the long array.
          longs[longIndex++] = valueId
        }
        AttributeType.Long,
        AttributeType.Timestamp -> longs[longIndex++] = pair.second.get() as Long
        AttributeType.Int -> ints[intIndex++] = pair.second.get() as Int
        // String and Boolean values are passed as objects without conversion.
        AttributeType.String,
        AttributeType.Boolean -> objs[refIndex++] = pair.second.get()
        AttributeType.Vector2 -> {
          val v2Value = pair.second.get() as Vector2
          values[floatIndex++] = v2Value.x
          values[floatIndex++] = v2Value.y
        }
        AttributeType.Vector3 -> {
          val v3Value = pair.second.get() as Vector3
          values[floatIndex++] = v3Value.x
          values[floatIndex++] = v3Value.y
          values[floatIndex++] = v3Value.z
        }
        AttributeType.Vector4 -> {
          val v4Value = pair.second.get() as Vector4
          values[floatIndex++] = v4Value.x
          values[floatIndex++] = v4Value.y
          values[floatIndex++] = v4Value.z
          values[floatIndex++] = v4Value.w
        }
        AttributeType.Pose -> {
          val poseValue = pair.second.get() as Pose
          // Pose layout is seven floats: t.x, t.y, t.z, then q.w, q.x, q.y, q.z; the read path
          // consumes them in this same order.
          values[floatIndex++] = poseValue.t.x
          values[floatIndex++] = poseValue.t.y
          values[floatIndex++] = poseValue.t.z
          values[floatIndex++] = poseValue.q.w
          values[floatIndex++] = poseValue.q.x
          values[floatIndex++] = poseValue.q.y
          values[floatIndex++] = poseValue.q.z
        }
        AttributeType.UUID -> {
          val uuidValue = pair.second.get() as UUID
          // Low bits go first and high bits second; the read path rebuilds the UUID as UUID(high,
          // low).
          val indexA = longIndex++
          longs[indexA] = uuidValue.leastSignificantBits
          val indexB = longIndex++
          longs[indexB] = uuidValue.mostSignificantBits
        }
        AttributeType.Map -> {
          @Suppress("UNCHECKED_CAST")
          val mapValue = pair.second.get() as HashMap<Any, Any>
          // Flatten the map into alternating keys and values
          var keysAndValues = emptyArray<Any>()
          for (mapEntry in mapValue.entries) {
            keysAndValues += mapEntry.key
            keysAndValues += mapEntry.value
          }

          objs[refIndex++] = keysAndValues
        }
        AttributeType.Uri -> {
          val uriValue = pair.second.get() as Uri
          // Uri values travel as their string form and are parsed back on read.
          objs[refIndex++] = uriValue.toString()
        }
        AttributeType.Null -> Unit
      }
    }
    // Statistics only; one component set and one write per attribute, with Null entries counted
    // too.
    DmStats.DM_Stats_ComponentSets++
    DmStats.DM_Stats_AttributeWrites += entityAttributes.size

    // The explicit size tells native code how many attrs/types slots are valid, since reused
    // scratch arrays are longer than the data.
    return nativeSetKeyValueComponentData(
        dataModel_,
        entityId,
        entityAttributes.size,
        attrs,
        types,
        values,
        ints,
        longs,
        objs,
        componentId,
    )
  }

  /**
   * Reads one component natively into typed buffers, then rebuilds values into each Property. It
   * returns the native version, or returns expectedComponentVersion early when the level 2 cache
   * hits.
   */
  fun getKeyValueComponentData(
      entityId: Long,
      component: EcsComponent,
      entityAttributes: Map<Int, Pair<AttributeType, Property>>,
      componentId: Int,
      expectedComponentVersion: Long,
      componentVersionValid: Boolean
  ): Long {
    // Same main-thread guard as the set path: a warning always, and a throw in debug builds.
    if (Looper.getMainLooper().isCurrentThread != true) {
      logger.warn(
          "getKeyValueComponentData called off main thread - this will crash in future releases",
          "thread" to Thread.currentThread().name,
          "entityId" to entityId,
          "componentId" to componentId)

      if (BuildConfig.DEBUG) {
        error("getKeyValueComponentData must be called on the main thread")
      }
    }

    val attrs: IntArray
    val types: IntArray
    val values: FloatArray
    val ints: IntArray
    val longs: LongArray
    val objs: Array<Any?>

    val descriptor = component.companionUnsafe()

    // With a descriptor, its own key and type arrays drive the read, so their length may differ
    // from entityAttributes.size; the loop below bounds itself by the smaller of the two.
    if (descriptor != null) {
      attrs = descriptor.getAttributeKeys()
      types = descriptor.getAttributeTypes()
      val counts = descriptor.getAttributeTypeCounts()
      val intCount = counts[0]
      val longCount = counts[1]
      val floatCount = counts[2]
      val refCount = counts[3]

      values = if (floatCount < CONSTANT_ARRAY_COUNT) floatValues_.get() else FloatArray(floatCount)
      ints =
          if (intCount < CONSTANT_ARRAY_COUNT) intValues_.get() else IntArray(intCount)
      longs = if (longCount < CONSTANT_ARRAY_COUNT) longValues_.get() else LongArray(longCount)
      objs = if (refCount < CONSTANT_ARRAY_COUNT) objValues_.get() else arrayOfNulls<Any?>(refCount)
    } else {
      var intCount = 0
      var longCount = 0
      var floatCount = 0
      var refCount = 0

      for (entry in entityAttributes.entries) {
        when (entry.value.first) {
          AttributeType.Null -> {}
          AttributeType.Int -> intCount++
          AttributeType.Long,
          AttributeType.Entity,
          AttributeType.Timestamp -> longCount++
          AttributeType.Float -> floatCount++
          AttributeType.String,
          AttributeType.Boolean,
          AttributeType.Map,
          AttributeType.Uri -> refCount++
          AttributeType.UUID -> longCount += 2
          AttributeType.Vector2 -> floatCount += 2
          AttributeType.Vector3 -> floatCount += 3
          AttributeType.Vector4 -> floatCount += 4
          AttributeType.Pose -> floatCount += 7
        }
      }

      // Without a descriptor, attrs and types are filled in map iteration order, matching how the
      // set path ordered them.
      attrs = if (entityAttributes.size < CONSTANT_ARRAY_COUNT) attributes_.get() else IntArray(entityAttributes.size)
      types = if (entityAttributes.size < CONSTANT_ARRAY_COUNT) types_.get() else IntArray(entityAttributes.size)
      values = if (floatCount < CONSTANT_ARRAY_COUNT) floatValues_.get() else FloatArray(floatCount)
      ints = if (intCount < CONSTANT_ARRAY_COUNT) intValues_.get() else IntArray(intCount)
      longs = if (longCount < CONSTANT_ARRAY_COUNT) longValues_.get() else LongArray(longCount)
      objs = if (refCount < CONSTANT_ARRAY_COUNT) objValues_.get() else arrayOfNulls<Any?>(refCount)

      entityAttributes.entries.withIndex().forEach {
        attrs[it.index] = it.value.key
        types[it.index] = it.value.value.first.ordinal
      }
    }

    // The expected version reaches native code only at cache level 2 or higher; otherwise 0 is
    // passed.
    val newValidityResult =
        nativeGetKeyValueComponentData(
            dataModel_,
            entityId,
            entityAttributes.size,
            attrs,
            types,
            values,
            ints,
            longs,
            objs,
            componentId,
            if (BuildConfig.COMPONENTCACHE_LEVEL >= 2) expectedComponentVersion else 0)

    // A cache hit requires componentVersionValid and a native result no newer than expected. For
    // example, expected 5 with result 5 is a hit, and result 6 is a miss. At level 2 or higher a
    // hit returns before any Property is touched.
    DmStats.DM_Stats_ComponentGets++
    val cacheHit =
        if (componentVersionValid) {
          DmStats.DM_Stats_ComponentCacheChecks++
          if (newValidityResult <= expectedComponentVersion) {
            DmStats.DM_Stats_ComponentCacheSuccess++
            if (BuildConfig.COMPONENTCACHE_LEVEL >= 2) return expectedComponentVersion
            true
          } else false
        } else false

    var floatIndex = 0
    var intIndex = 0
    var longIndex = 0
    var refIndex = 0
    // Only the first entityAttributes.size slots hold this call's attributes
    for (index in 0 until minOf(attrs.size, entityAttributes.size)) {
      val attrId = attrs[index]
      // The stored ordinal is turned back into the enum through cachedValues, indexed the same way
      // as AttributeType.ordinal.
      val type = AttributeType.cachedValues[types[index]]
      when (type) {
        AttributeType.Float -> {
          // At cache level 1 a hit does not skip work; instead each Property's current value is
          // compared to the freshly read one, and any mismatch throws RuntimeException.
          if (cacheHit && BuildConfig.COMPONENTCACHE_LEVEL == 1) {
            if (entityAttributes[attrId]?.second?.get() != values[floatIndex]) {
              throw RuntimeException()
            }
          }
          entityAttributes[attrId]?.second?.set(values[floatIndex++])
        }
        AttributeType.Int -> {
          if (cacheHit && BuildConfig.COMPONENTCACHE_LEVEL == 1) {
            if (entityAttributes[attrId]?.second?.get() != ints[intIndex]) {
              throw RuntimeException()
            }
          }
          entityAttributes[attrId]?.second?.set(ints[intIndex++])
        }
        AttributeType.Long,
        AttributeType.Timestamp -> {
          if (cacheHit && BuildConfig.COMPONENTCACHE_LEVEL == 1) {
            if (entityAttributes[attrId]?.second?.get() != longs[longIndex]) {
              throw RuntimeException()
            }
          }
          entityAttributes[attrId]?.second?.set(longs[longIndex++])
        }
        AttributeType.String,
        AttributeType.Boolean -> {
          if (cacheHit && BuildConfig.COMPONENTCACHE_LEVEL == 1) {
            if (entityAttributes[attrId]?.second?.get() != objs[refIndex]) {
              throw RuntimeException()
            }
          }
          // The !! throws if native code left a null in this reference slot.
          entityAttributes[attrId]?.second?.set(objs[refIndex++]!!)
        }
        AttributeType.Entity -> {
          if (cacheHit && BuildConfig.COMPONENTCACHE_LEVEL == 1) {
            if (entityAttributes[attrId]?.second?.get() != Entity(this, longs[longIndex])) {
              throw RuntimeException()
            }
          }
          // The stored long id is wrapped as a new Entity bound to this DataModel.
          entityAttributes[attrId]?.second?.set(Entity(this, longs[longIndex++]))
        }
        AttributeType.Vector2 -> {
          // Kotlin evaluates the arguments left to right, so the post-increments read x then y
          // from consecutive slots.
          val v2Value = Vector2(values[floatIndex++], values[floatIndex++])
          if (cacheHit && BuildConfig.COMPONENTCACHE_LEVEL == 1) {
            if (entityAttributes[attrId]?.second?.get() != v2Value) {
              throw RuntimeException()
            }
          }
          entityAttributes[attrId]?.second?.set(v2Value)
        }
        AttributeType.Vector3 -> {
          val v3Value =
              Vector3(values[floatIndex++], values[floatIndex++], values[floatIndex++])
          if (cacheHit && BuildConfig.COMPONENTCACHE_LEVEL == 1) {
            if (entityAttributes[attrId]?.second?.get() != v3Value) {
              throw RuntimeException()
            }
          }
          entityAttributes[attrId]?.second?.set(v3Value)
        }
        AttributeType.Vector4 -> {
          val v4Value =
              Vector4(
                  values[floatIndex++],
                  values[floatIndex++],
                  values[floatIndex++],
                  values[floatIndex++])
          if (cacheHit && BuildConfig.COMPONENTCACHE_LEVEL == 1) {
            if (entityAttributes[attrId]?.second?.get() != v4Value) {
              throw RuntimeException()
            }
          }
          entityAttributes[attrId]?.second?.set(v4Value)
        }
        AttributeType.Pose -> {
          val poseValue =
              Pose(
                  Vector3(values[floatIndex++], values[floatIndex++], values[floatIndex++]),
                  Quaternion(
                      values[floatIndex++],
                      values[floatIndex++],
                      values[floatIndex++],
                      values[floatIndex++]))
          if (cacheHit && BuildConfig.COMPONENTCACHE_LEVEL == 1) {
            if (entityAttributes[attrId]?.second?.get() != poseValue) {
              throw RuntimeException()
            }
          }
          entityAttributes[attrId]?.second?.set(poseValue)
        }
        AttributeType.Null -> {}
        AttributeType.Map -> {
          // Rebuilds the map from the alternating key/value array, with no cache-consistency check
          // for maps. A null key or value stops the read with IllegalStateException via error().
          entityAttributes[attrId]?.second?.let { property ->
            @Suppress("UNCHECKED_CAST")
            val list = objs[refIndex++]!! as Array<Any?>
            // Rebuild the map from alternating keys and values
            val hashMapA = HashMap<Any, Any>()
            // Steps two at a time, so [a, 1, b, 2] becomes {a=1, b=2}.
            for (i in list.indices step 2) {
              val key = list[i]
              val value = list[i + 1]
              if (key == null || value == null) {
                error(
                    "Your getMap types dont match component Map types. \n Your getMap types :: <" +
                        Any::class.java +
                        ", " +
                        Any::class.java +
                        "> \n the component Map types :: <" +
                        key?.javaClass +
                        ", " +
                        value?.javaClass +
                        "> ")
              }
              hashMapA[key] = value
            }
            property.set(hashMapA)
          }
        }
        AttributeType.Uri -> {
          // The reference slot holds the Uri's string form, written that way by the set path.
          val uri = Uri.parse(objs[refIndex++] as String)
          if (cacheHit && BuildConfig.COMPONENTCACHE_LEVEL == 1) {
            if (entityAttributes[attrId]?.second?.get() != uri) {
              throw RuntimeException()
            }
          }
          entityAttributes[attrId]?.second?.set(uri)
        }
        AttributeType.UUID -> {
          val lowA = longs[longIndex++]
          val highA = longs[longIndex++]

          // The two longs were read low then high; the UUID constructor takes the most significant
          // bits first.
          val uuid = UUID(highA, lowA)
          if (cacheHit && BuildConfig.COMPONENTCACHE_LEVEL == 1) {
            if (entityAttributes[attrId]?.second?.get() != uuid) {
              throw RuntimeException()
            }
          }
          entityAttributes[attrId]?.second?.set(uuid)
        }
      }
    }

    // Counts every entry in entityAttributes as a read, including Null entries that copied
    // nothing.
    DmStats.DM_Stats_AttributeReads += entityAttributes.size
    return newValidityResult
  }

  private external fun nativeGetLastUpdateVersion(dataModel: Long): Long

  /**
   * The count is separate from the arrays' lengths because reused scratch arrays may hold stale
   * slots past it.
   */
  @Suppress("LongParameterList")
  private external fun nativeSetKeyValueComponentData(
      dataModel: Long,
      entityId: Long,
      attrIdsCount: Int,
      attrIds: IntArray,
      attrTypes: IntArray,
      floatData: FloatArray,
      intData: IntArray,
      longData: LongArray,
      objData: Array<Any?>,
      componentId: Int
  ): Long

  /**
   * expectedVersion is 0 unless the component cache level is 2 or higher.
   */
  @Suppress("LongParameterList")
  private external fun nativeGetKeyValueComponentData(
      dataModel: Long,
      entityId: Long,
      attrIdsCount: Int,
      attrIds: IntArray,
      attrTypes: IntArray,
      floatData: FloatArray,
      intData: IntArray,
      longData: LongArray,
      objData: Array<Any?>,
      componentId: Int,
      expectedVersion: Long
  ): Long

  private external fun nativeCreateEntity(dataModel: Long): Long

  private external fun nativeCreateGlobalEntity(dataModel: Long): Long

  private external fun nativeDeleteEntity(dataModel: Long, entityId: Long)

  /**
   * A null result is turned into EMPTY by deleted().
   */
  private external fun nativeGetDeletedEntities(dataModel: Long): LongArray?

  private external fun nativeReset(dataModel: Long)

  private external fun nativeDestroy(dataModel: Long)

  private external fun nativeGetClientID(dataModel: Long): Long

  private external fun nativeCreateFilterHandle(
      dataModelPtr: Long,
      onlyExisting: IntArray?,
      onlyNonExisting: IntArray?,
      onlyIfUpdated: LongArray?,
      updatedAttrs: FloatArray?,
      updatedLinks: Array<String>?
  ): Long

  private external fun nativeSetKeyValueMap(
      dataModelPtr: Long,
      entityId: Long,
      attrId: Int,
      values: Array<out Any?>
  )

  private external fun nativeAddToKeyValueMap(
      dataModelPtr: Long,
      entityId: Long,
      attrId: Int,
      values: Array<Any?>
  )

  /**
   * The only public native function here; it returns a nullable object array.
   */
  external fun nativeGetKeyValueMap(
      dataModelPtr: Long,
      entityId: Long,
      attrId: Int
  ): Array<Any?>?

  private external fun nativeSetKeyValueMapValueAt(
      dataModelPtr: Long,
      entityId: Long,
      attrId: Int,
      key: Any,
      value: Any?
  ): Boolean

  private external fun nativeIsGlobalEntity(dataModelPtr: Long, id: Long): Boolean
  private external fun nativeIsLocalEntity(dataModelPtr: Long, id: Long): Boolean
  /**
   * Used by the set path to stop a networked entity from referencing a non-networked one.
   */
  private external fun nativeIsNonNetworkedEntity(dataModelPtr: Long, id: Long): Boolean
  private external fun nativeQueryDSL(
      dataModelPtr: Long,
      existingAttrs: IntArray?,
      nonexistingAttrs: IntArray?,
      orAttrs: IntArray?,
      onlyAdded: IntArray?,
      onlyUpdated: LongArray?,
      updateAttrs: FloatArray?,
      updateLinks: Array<String>?
  ): LongArray?

  fun sendEvent(entity: Entity, eventName: String, event: DataModelEvent) {
    // Entities with no listener map, or no handlers for this event name, are ignored. Otherwise
    // the handler list is rebuilt into remaining, in the same order, and stored back.
    eventListeners_[entity.id]?.let {
      val listeners_ = it.listeners_
      listeners_[eventName]?.let { listeners ->
        val remaining = ArrayList<Pair<EventHandler, Long?>>()
        logger.debug(
            "Dispatching event to listeners",
            "listenerCount" to listeners.size,
            "entityId" to entity.id,
            "eventType" to eventName)
        for ((index, listener) in listeners.withIndex()) {
          // Each entry pairs a handler with the absolute time before which it is skipped, or null
          // for no throttle.
          val (func, throttleTime) = listener
          // The stored throttle is an absolute time in milliseconds, compared against the wall
          // clock. A throttled listener is skipped this time and stays registered.
          if (throttleTime != null &&
              System.currentTimeMillis() < throttleTime) {
            remaining.add(listener)
            continue
          }

          // Invoke the listener
          func(entity, event)

          // Calculate new throttle time
          val newThrottleTime = event.throttleTime?.let { time -> time + System.currentTimeMillis() }

          // The handler is re-added with a new deadline, the event's throttleTime plus now, or
          // null when the event has none. For example, throttleTime 500 at time 1000 gives a
          // deadline of 1500.
          remaining.add(Pair(func, newThrottleTime))

          // Once a handler marks the event handled, the later handlers are carried over unchanged
          // and not called.
          if (event.handled) {
            // The listeners after the one that handled the event are not called, but stay.
            remaining.addAll(listeners.subList(index + 1, listeners.size))
            break
          }
        }

        // Replaces the stored list with remaining, which preserves order and re-registers every
        // handler, throttled or not.
        it.listeners_[eventName] = remaining
      }
    }
  }

  private external fun nativeGetAttributeValueAt(
      dataModel: Long,
      entityId: Long,
      attrId: Int,
      key: Any
  ): Any?

  private external fun nativeHasKey(dataModel: Long, entityId: Long, attrId: Int): Boolean

  private external fun nativeHasAllKeys(dataModel: Long, entityId: Long, attrIds: IntArray): Boolean

  private external fun nativeBumpComponentVersion(dataModel: Long, entityId: Long, componentId: Int)

  private external fun nativeCreateNonNetworkedEntity(dataModel: Long): Long

  private external fun nativeSetAttributeMetadata(
      dataModel: Long,
      attrId: Int,
      linkedId: Int,
      semantics: Int
  )

  private external fun nativeGetAllEntitiesWithAttribute(dataModel: Long, attrId: Int): LongArray

  private external fun nativeQueryAll(dataModel: Long, attrIds: IntArray, intValues: IntArray): LongArray

  private external fun nativeQueryChanged(dataModel: Long, attrIds: IntArray, intValues: IntArray): LongArray

  /**
   * A nullable result; processListeners treats null as no changed entities.
   */
  private external fun nativeGetChangedEntitiesWithAttribute(dataModel: Long, attrId: Int): LongArray?

  private external fun nativeRegisterDeleteCallback(dataModel: Long)

  private external fun nativeRegisterLinkedEntityAttribute(dataModel: Long, attrId: Int)

  private external fun nativeWillBeDeleted(dataModel: Long, entityId: Long): Boolean

  private external fun nativeGetKeyValueTuple(dataModel: Long, entityId: Long, attrId: Int): Array<Any?>?

  private external fun nativeSetKeyValueTuple(dataModel: Long, entityId: Long, attrId: Int, attrValues: Array<Any?>)

  private external fun nativeChildrenOfAttrId(
      dataModel: Long,
      entityId: Long,
      attrId: Int
  ): LongArray?

  private external fun nativeGetChangedEntitiesSinceWithRemoval(
      dataModel: Long,
      entityId: Long,
      attrIds: IntArray
  ): LongArray

  private external fun nativeGetChangedEntitiesSinceWithFilterAndRemoval(
      dataModel: Long,
      entityId: Long,
      attrIds: IntArray,
      filter: Long
  ): LongArray

  private external fun nativeRemoveComponent(
      dataModel: Long,
      entityId: Long,
      attrId: Int,
      componentIds: IntArray
  )

  private external fun nativeRemoveKeyValue(dataModel: Long, entityId: Long, attrId: Int)

  private external fun nativeGetExistingKeys(
      dataModel: Long,
      entityId: Long,
      componentIds: IntArray
  ): IntArray?

  private external fun nativeRegisterComponentDependent(dataModel: Long, attrId: Int, componentId: Int)

}

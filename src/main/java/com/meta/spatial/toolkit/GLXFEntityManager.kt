/*
 * Turns glXF scene nodes, given as JSON, into entities, and destroys those entity trees again.
 * createEntityFromJson builds one entity per node. It derives the pose and scale from either a
 * matrix or translation/rotation/scale fields, attaches a mesh or a nested GLXF asset, and parses
 * exported component attributes through extractComponents. Entity-typed attributes cannot be set
 * during parsing, so they wait in the shared companion list and are then moved into
 * entityToEntityAttributeRefListMap for the new entity. destroyEntityTree walks the same trees in
 * reverse. It uses the three constructor maps to find a node's GLXFInfo, and it unlinks a root's
 * GLXFInfo from those maps as it destroys that root's nodes.
 */
package com.meta.spatial.toolkit

import android.content.Context
import android.net.Uri
import app.scene.AssetRef
import app.scene.ChildNode
import app.scene.ComponentManager
import app.scene.EcsComponent
import app.scene.EntityAttribute
import app.scene.EntityAttributeReference
import app.scene.GLXFAttributeTypes
import app.scene.GLXFInfo
import app.scene.GlxfExtensions
import app.scene.JsonValueParser
import app.scene.Matrix44Kt
import app.scene.RotationUtils
import com.meta.spatial.core.Entity
import com.meta.spatial.core.Pose
import com.meta.spatial.core.Quaternion
import com.meta.spatial.core.Vector2
import com.meta.spatial.core.Vector3
import java.util.Objects
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject

/**
 * The three maps are passed in rather than created here, so their owner sees every removal
 * destroyEntityTree makes. createGLXFInfoCall receives the asset uri, the entity that will root
 * it, a null name and the entity factory.
 */
internal class GLXFEntityManager(
    val context: Context,
    /** This is used to track entities from a .glxf by scene node name and their glxfRoot. */
    val glxfInfoMap: HashMap<String, GLXFInfo>,
    /**
     * The <scene> and <model> tags in the .glxf file are stored as a tree structure in the code. Mapping scene and model
     * root entities to their corresponding [GLXFInfo] to search for entity children with their glxfRoot the root of their
     * trees.
     */
    val rootEntityToGLXFInfoMap: HashMap<Entity, GLXFInfo>,
    /** This is used to track each glxfInfo based on their uri. */
    val uriToGLXFInfosMap: HashMap<Uri, MutableList<GLXFInfo>>,
    private val createGLXFInfoCall: suspend (Uri, Entity, String?, (JSONObject?) -> Entity) -> Unit
) {
  /**
   * For each scene entity, this map stores the list of reference entity attributes, which connect entity components, to
   * the reference entities they need to call setAttributeByKey on.
   */
  @JvmField
  val entityToEntityAttributeRefListMap: MutableMap<Entity, List<EntityAttributeReference>> = HashMap()

  companion object {
    // Shared by every instance: extractComponents appends to it while one node is parsed, and
    // createEntityFromJson empties it once that node's entity exists.
    @JvmField
    val entityAttributeReferenceList = mutableListOf<EntityAttributeReference>()
  }

  /**
   * Exposed to Java as collectEntities. Destroys entity and, depth first, everything below it, so
   * children are destroyed before their parent, and each destroyed entity is recorded in
   * destroyedEntities. glxfInfoInput may be null; it is then looked up through the entity's
   * GLXFRoot component.
   */
  @JvmName("collectEntities")
  fun destroyEntityTree(
      entity: Entity,
      glxfInfoInput: GLXFInfo?,
      destroyedEntities: MutableSet<Entity>
  ) {
    var glxfInfo = glxfInfoInput
    if (rootEntityToGLXFInfoMap.containsKey(entity)) {
      // the entity is associated with a non-scene GLXF's root. if we don't first remove it, we get stuck
      // in a recursive destroy call since the rootEntity of its null glxfInfo is the entity we're destroying
      val thisGlxfInfo = rootEntityToGLXFInfoMap.remove(entity)
      // The recursion passes this root's own GLXFInfo, so each node skips the GLXFRoot lookup.
      thisGlxfInfo?.let {
        // destroy all nodes of this single GLXF, then unlink from glxfInfoMap and uriToGLXFInfosMap
        thisGlxfInfo.nodes.forEach { node -> destroyEntityTree(node.entity, it, destroyedEntities) }
        val thisUri = thisGlxfInfo.keyName
        glxfInfoMap.remove(thisUri)
        // getValue throws NoSuchElementException if the uri is absent, so every registered root
        // must also be listed under its uri.
        val glxfInfoList = uriToGLXFInfosMap.getValue(thisGlxfInfo.uri)
        glxfInfoList.remove(thisGlxfInfo)
        // The uri key is dropped once its last GLXFInfo is gone, so the map never keeps an empty
        // list.
        if (uriToGLXFInfosMap.getValue(thisGlxfInfo.uri).isEmpty()) {
          uriToGLXFInfosMap.remove(thisGlxfInfo.uri)
        }
      }
    } else {
      if (glxfInfo == null) {
        // An entity without a GLXFRoot belongs to no loaded tree; it is returned from untouched,
        // neither destroyed nor added to destroyedEntities.
        val glxfRoot =
            ComponentManager.getComponent(EntityContext.current!!, entity, GLXFRoot::class.java) as GLXFRoot?
                ?: return
        glxfInfo = rootEntityToGLXFInfoMap[EntityAttribute.readEntity(glxfRoot.`rootEntity$delegate`)]
        // The component is only needed to read the root, so it is recycled right after.
        glxfRoot.recycleIfPooled()
        if (glxfInfo == null) {
          return
        }
      }
      val nodes = glxfInfo.nodeMap ?: return
      // An entity missing from nodeMap, for example one removed earlier, stops here and stays
      // alive.
      val removedNode = nodes.remove(entity) ?: return
      (removedNode as? ChildNode)?.let {
        for (childEntity in it.children) {
          destroyEntityTree(childEntity.entity, glxfInfo, destroyedEntities)
        }
      }
    }
    // Both the root branch and the node branch end here, after all descendants are gone.
    entity.destroy()
    destroyedEntities.add(entity)
  }

  /**
   * Builds one entity for a JSON node under parentEntity, tags it with rootEntity, and returns it.
   * For a nested GLXF asset it also suspends until createGLXFInfoCall has finished.
   */
  suspend fun createEntityFromJson(
      parentEntity: Entity,
      rootEntity: Entity,
      assetsList: List<AssetRef>,
      entityFactoryFunction: (JSONObject?) -> Entity,
      node: JSONObject
  ): Entity {
    // GLXFRoot goes on every entity so destroyEntityTree can later find the tree it belongs to.
    val entityComponentSet = mutableListOf<EcsComponent>(GLXFRoot(rootEntity))

    // An unnamed node gets no Named component.
    val nodeName: String? = node.optString("name", null)
    if (nodeName != null) {
      entityComponentSet.add(Named(nodeName))
    }

    val entityObjects = mutableListOf<EcsComponent>()
    val p: Pose
    var scale: Vector3
    // A matrix takes precedence; translation, rotation and scale fields are ignored when one is
    // present.
    if (node.has("matrix")) {
      val matrixArray = node.getJSONArray("matrix")
      val matrixValues = FloatArray(matrixArray.length())
      for (i in 0 until matrixArray.length()) {
        matrixValues[i] = matrixArray.getDouble(i).toFloat()
      }

      val matrix =
          Matrix44Kt.toMatrix44(matrixValues)
      // Transform the homogeneous origin (0, 0, 0, 1) by the matrix to get the translation
      val offsetX = 0f * matrix.m00 + 0f * matrix.m01 + 0f * matrix.m02 + 1f * matrix.m03
      val offsetY = 0f * matrix.m10 + 0f * matrix.m11 + 0f * matrix.m12 + 1f * matrix.m13
      val offsetZ = 0f * matrix.m20 + 0f * matrix.m21 + 0f * matrix.m22 + 1f * matrix.m23
      // Multiplying by the origin leaves only the last column, so offsetW is m33. Example: m03=2,
      // m13=3, m23=4, m33=1 gives translation (2, 3, 4); with m33=2 it gives (1, 1.5, 2). A zero
      // m33 gives Infinity or NaN, since float division does not throw.
      val offsetW = 0f * matrix.m30 + 0f * matrix.m31 + 0f * matrix.m32 + 1f * matrix.m33
      val matrixApplyOffset = Vector3(offsetX, offsetY, offsetZ)
      val matrixGetTranslation =
          Vector3(
              matrixApplyOffset.x / offsetW,
              matrixApplyOffset.y / offsetW,
              matrixApplyOffset.z / offsetW)
      // Only the first two rows are read for orientation; the third is rebuilt as their cross
      // product, so the basis stays orthonormal whatever row three holds. Example: rows (2,0,0)
      // and (0,3,0) become (1,0,0), (0,1,0) and (0,0,1).
      val a1 = Vector3(matrix.m00, matrix.m01, matrix.m02)
      val a2 = Vector3(matrix.m10, matrix.m11, matrix.m12)
      val a1prime = a1.normalize()
      val a2prime = a2.normalize()
      val a3prime = a1prime.cross(a2prime).normalize()

      val orientationMatrix =
          arrayOf(
              floatArrayOf(a1prime.x, a1prime.y, a1prime.z),
              floatArrayOf(a2prime.x, a2prime.y, a2prime.z),
              floatArrayOf(a3prime.x, a3prime.y, a3prime.z))

      val quaternion = RotationUtils.matrixToQuaternion(orientationMatrix).normalize()

      // Each scale factor is the length of one row, so row (2,0,0) gives scaleX 2, while the
      // rotation above used the normalized rows.
      val scaleX = Vector3(matrix.m00, matrix.m01, matrix.m02).length()
      val scaleY = Vector3(matrix.m10, matrix.m11, matrix.m12).length()
      val scaleZ = Vector3(matrix.m20, matrix.m21, matrix.m22).length()
      scale = Vector3(scaleX, scaleY, scaleZ)
      p = Pose(matrixGetTranslation, quaternion)
    } else {
      // Missing fields fall back to translation (0,0,0), Quaternion(1,0,0,0) and scale 1 on every
      // axis.
      val translation = node.optJSONArray("translation")
      val translationComponents: Vector3 =
          Vector3(0.0f).let { default-> JsonValueParser.parseVector3(translation)?: default }
      val rotation = node.optJSONArray("rotation")
      val rotationComponents: Quaternion =
          Quaternion(1.0f, 0.0f, 0.0f, 0.0f).let { default-> JsonValueParser.parseQuaternion(rotation)?: default }
      val scaleJsonArray = node.optJSONArray("scale")
      scale = Vector3(1.0f).let { default-> JsonValueParser.parseVector3(scaleJsonArray)?: default }
      p = Pose(translationComponents, rotationComponents)
    }

    // Mirror the pose across the YZ plane to switch the handedness of the coordinate system
    p.t.x = -p.t.x
    p.q.x = -p.q.x
    p.q.w = -p.q.w
    entityObjects.add(Transform(p))
    entityObjects.add(Scale(scale))
    val localTransform = entityObjects
    entityComponentSet.addAll(localTransform)
    if (node.has("asset")) {
      val assetIndex = node.getInt("asset")
      // Objects.checkIndex throws IndexOutOfBoundsException when the asset index is outside
      // assetsList.
      assetsList[Objects.checkIndex(assetIndex, assetsList.size)].uri.let { assetUri ->
        entityComponentSet.add(
            if (!assetUri.toString()
                    .substringAfterLast('.')
                    .let {
                      // The text checked is what follows the last dot: for a uri ending in
                      // "model.glb" it is "glb"; a uri with no dot is checked as a whole.
                      GlxfExtensions.SUPPORTED_GLXF_EXTENSIONS.contains(it)
                    }) {
              // Any extension not in the GLXF set becomes a Mesh with line-test collision; GLXF
              // extensions become a nested GLXF component instead.
              Mesh(assetUri, MeshCollision.LineTest, "", 0)
            } else {
              GLXF(assetUri)
            })
      }
    }

    // Parsing also fills entityAttributeReferenceList for any Entity-typed attributes.
    val entityComponentList =
        extractComponents(node.optJSONObject("extras"))

    entityComponentSet.addAll(entityComponentList)
    // No parent link is added when parentEntity equals Entity.createEmpty().
    if (parentEntity != Entity.createEmpty()) {
      entityComponentSet.add(TransformParent(parentEntity))
    }

    // The factory gets the same extras object whose components were just parsed.
    val entity = entityFactoryFunction(node.optJSONObject("extras"))
    entity.setComponents(entityComponentSet)

    // Keep the entity reference attributes collected while parsing this node's components
    if (entityAttributeReferenceList.isNotEmpty()) {
      // A copy is stored because the shared list is cleared on the next line.
      entityToEntityAttributeRefListMap[entity] =
          entityAttributeReferenceList.toList()
      entityAttributeReferenceList.clear()
    }

    // The nested asset is loaded only after this entity has its components, with this entity as
    // the new tree's root.
    if (
        ComponentManager.hasComponent(EntityContext.current!!, entity, GLXF::class.java)) {
      // Reached only when an asset was set, since the GLXF component comes from it, so "asset" is
      // present.
      createGLXFInfoCall(assetsList[node.getInt("asset")].uri, entity, null, entityFactoryFunction)
    }
    return entity
  }

  /**
   * Reads extras.meta_spatial.components, where each key is a class name and each value maps
   * attribute names to objects holding type, keyString and value. A missing path gives an empty
   * set. Any failure throws out of this method, so no components from the node are returned.
   */
  private fun extractComponents(extras: JSONObject?): Set<EcsComponent> {
    val jsonComponents =
        extras?.optJSONObject("meta_spatial")?.optJSONObject("components")
            ?: return emptySet()
    val parsedComponents = mutableSetOf<EcsComponent>()

    jsonComponents.keys().forEach { componentName ->
      val jsonComponent = jsonComponents.getJSONObject(componentName)

      // Parsing needs EntityContext.current and fails with an error naming the component if it is
      // unset.
      val componentManager =
          EntityContext.current
              ?: error(
                  "ComponentManager is not associated with EntityContext when trying to load $componentName")
      val spatialComponent: EcsComponent? =
          try {
            // The component is created by reflection from the class name, and any failure, such as
            // an unknown class, becomes a RuntimeException carrying that name.
            val componentClass = Class.forName(componentName)
            componentManager.createInstance(componentClass.kotlin) as EcsComponent
          } catch (e: Exception) {
            throw RuntimeException(
                "Could not create spatial component $componentName. Error message: ${e.message}")
          }

      if (spatialComponent == null) {
        return@forEach
      }
      val componentClass: Class<out EcsComponent> = spatialComponent.javaClass
      jsonComponent.keys().forEach { jsonAttributeName ->
        val attribute = jsonComponent.getJSONObject(jsonAttributeName)
        try {
          val type = attribute.optString("type")
          require(type.isNotEmpty()) {
            "No type found for attribute $jsonAttributeName"
          }
          val keyString = attribute.optString("keyString")
          require(keyString.isNotEmpty()) {
            "No resource ID found for attribute $jsonAttributeName"
          }

          // Panel resource example: "@layout/main" drops the leading @, splits into type "layout"
          // and name "main", and stores the id from getIdentifier.
          if (
              componentClass.name == "com.meta.spatial.toolkit.Panel" &&
                  jsonAttributeName == "panel" &&
                  type == "String") {
            val attrValue = attribute.getString("value")
            var atIndex = 0
            if (attrValue.isNotEmpty() && attrValue[0] == '@') {
              atIndex = 1
            }
            val splitValue =
                splitString(if (atIndex != 0) attrValue.substring(atIndex) else attrValue, "/")
            require(splitValue.count() == 2) {
              "Resource ID $attrValue is not in the correct format"
            }
            val resourceType = splitValue.elementAt(0)
            val resourceName = splitValue.elementAt(1)
            // getIdentifier returns 0 when no such resource exists, which the check below rejects.
            val resId =
                context.resources.getIdentifier(resourceName, resourceType, context.packageName)
            require(resId != (0)) {
              "Resource ID $attrValue is not found"
            }

            spatialComponent.setAttributeByKey(keyString, resId)
            return@forEach
          }
          if (
              componentClass.name == "com.meta.spatial.toolkit.Animated" &&
                  jsonAttributeName == "startTime") {
            // The stored value is an offset that becomes absolute wall-clock time: a value of 500
            // stores now plus 500 ms.
            val timeInMs = attribute.getLong("value")
            spatialComponent.setAttributeByKey(
                keyString, timeInMs + System.currentTimeMillis())
            return@forEach
          }
          // Every keyString must be known to the component; otherwise the attribute fails.
          val attributeId =
              spatialComponent.keyStringToKeyIntMap[(keyString)]
                  ?: throw IllegalArgumentException("No attribute found for {$keyString}")
          val attrClass = (spatialComponent.componentData[(attributeId)] as Pair<*, *>?)?.first
          val jsonToGLXFAttributeType = GLXFAttributeTypes.GLXF_ATTRIBUTE_TYPE_MAP[type]
          val currentAttributeId = spatialComponent.keyStringToKeyIntMap[(keyString)]
          // The declared class and the JSON type's mapped class are compared by identity. Types
          // missing from GLXF_ATTRIBUTE_TYPE_MAP skip this check and, unless handled by name
          // below, go to the enum branch.
          if (
              currentAttributeId != null &&
                  spatialComponent.componentData.containsKey(currentAttributeId) &&
                  jsonToGLXFAttributeType != null &&
                  jsonToGLXFAttributeType !== attrClass) {
            throw IllegalArgumentException(
                "The JSON attribute \"$jsonAttributeName\" for component " +
                    "${componentClass.name} is of type: $attrClass, which is not compatible with the input's type: $type")
          }
          val jsonValue =
              when (type) {
                "Entity" -> {
                  // The referenced entity is not set here; the raw string is kept with the
                  // component and key for later resolution.
                  entityAttributeReferenceList.add(
                      EntityAttributeReference(
                          spatialComponent, keyString, attribute.getString("value")))
                  return@forEach
                }
                "String",
                "PathByFilePicker" -> attribute.getString("value")
                "Int" -> attribute.getInt("value")
                "URI" -> {
                  val uriString = attribute.getString("value")
                  val uri =
                      (try {
                        Uri.parse(uriString)
                      } catch (e: Exception) {
                        throw IllegalArgumentException(e)
                      }) ?: error("Could not parse URI due to incorrect format")
                  spatialComponent.setAttributeByKey(keyString, uri)
                  return@forEach
                }
                "Int?" -> throw IllegalArgumentException("Unsupported attribute type: Int?")
                "Long",
                "Time" -> attribute.getLong("value")
                "Float" -> attribute.getDouble("value").toFloat()
                "Boolean" -> if (attribute.getBoolean("value")) 1 else 0
                "Pose" -> {
                  // A Pose needs both "t" and "q"; if either fails to parse, an error is raised.
                  val poseJson = attribute.getJSONObject("value")
                  JsonValueParser.parseVector3(poseJson.optJSONArray("t"))?.let { t ->
                    JsonValueParser.parseQuaternion(poseJson.optJSONArray("q"))?.let { q ->
                      Pose(t, q)
                    }
                  } ?: error("Could not parse Pose due to incorrect format")
                }
                "Vector2" -> {
                  val vectorArray = attribute.getJSONArray("value")
                  if (vectorArray.length() != 2) {
                    throw IllegalArgumentException(
                        "Expected vector2 array of length 2 but got ${vectorArray.length()}")
                  }
                  // Vector2 is set directly and skips the shared setter at the end.
                  return@forEach spatialComponent.setAttributeByKey(
                      keyString,
                      Vector2(
                          vectorArray.getDouble(0).toFloat(),
                          vectorArray.getDouble(1).toFloat()))
                }
                "Vector3" ->
                    attribute.getJSONArray("value")
                        .let {
                          JsonValueParser.parseVector3(it)
                        }
                        ?: error("Could not parse Vector3 due to incorrect format")
                "Vector4" ->
                    attribute.getJSONArray("value")
                        .let {
                          JsonValueParser.parseVector4(it)
                        }
                        ?: error("Could not parse Vector4 due to incorrect format")
                "Color4" ->
                    attribute.getJSONArray("value")
                        .let {
                          // Color4 is parsed exactly like Vector4.
                          JsonValueParser.parseVector4(it)
                        }
                        ?: error("Could not parse Vector4 due to incorrect format")
                "UUID" -> {
                  val value = attribute.getString("value")
                  (try {
                    UUID.fromString(value)
                  } catch (e: IllegalArgumentException) {
                    // Try interpreting this as two comma separated numbers, hex or decimal
                    var v1: Long? = null
                    var v2: Long? = null
                    // Fallback example: "0x10, 20L" splits into "0x10" (16) and "20L" (20), giving
                    // UUID(16, 20). Any count of parts other than two is rejected.
                    val parts = splitString(value.trim(), ",")
                    if (parts.size != 2) {
                      throw IllegalArgumentException("$value is not a valid UUID")
                    }
                    parts.forEachIndexed {
                        index,
                        it ->
                      val number = it.trim()
                      if (number.startsWith("0x")) {
                        try {
                          // Only a lowercase "0x" prefix counts as hex, and a hex value above
                          // Long.MAX_VALUE throws NumberFormatException, reported as
                          // IllegalArgumentException.
                          val v = number.substring(2).toLong(16)
                          if (index == 0) {
                            v1 = v
                          } else {
                            v2 = v
                          }
                        } catch (e: NumberFormatException) {
                          throw IllegalArgumentException(e)
                        }
                      } else {
                        try {
                          // A trailing "L", as in a Kotlin long literal, is stripped before
                          // decimal parsing.
                          val trimmedNumber =
                              if (number.endsWith("L")) {
                                number.substring(0, number.length - "L".length)
                              } else {
                                number
                              }

                          val v = trimmedNumber.toLong()
                          if (index == 0) {
                            v1 = v
                          } else {
                            v2 = v
                          }
                        } catch (e: NumberFormatException) {
                          throw IllegalArgumentException(e)
                        }
                      }
                    }
                    val mostSignificantBits = v1
                    val leastSignificantBits = v2
                    if (mostSignificantBits != null && leastSignificantBits != null) {
                      UUID(mostSignificantBits, leastSignificantBits)
                    } else {
                      throw IllegalArgumentException("$value is not a valid UUID")
                    }
                  }) ?: error("Could not parse UUID due to incorrect format")
                }
                "ExperimentalMap" -> {
                  // Each entry is a two-element array whose element 0 is parsed as keyType and
                  // element 1 as valueType. A repeated key overwrites the earlier value.
                  val jsonArray = attribute.getJSONArray("value")
                  val keyType = attribute.getString("keyType")
                  val valueType = attribute.getString("valueType")
                  val map = hashMapOf<Any, Any>()
                  for (i in 0 until jsonArray.length()) {
                    val entry = jsonArray.getJSONArray(i)
                    map[
                            JsonValueParser.parseValue(
                                keyType,
                                entry,
                                0)] =
                        JsonValueParser.parseValue(
                            valueType,
                            entry,
                            1)
                  }
                  map
                }
                else -> {
                  // If the JSON Type didn't match a specific case above, we assume it is an
                  // Enum, because all other types should have been handled earlier.
                  if (spatialComponent.enumClassesMap[
                          spatialComponent.keyStringToKeyIntMap[(keyString)]] == null) {
                    throw IllegalArgumentException(
                        "Error parsing JSON attribute \"$jsonAttributeName\". Unsupported attribute type: " +
                            "$type for component ${componentClass.name}. JSON object: $attribute")
                  }
                  // The attribute must carry both the ordinal ("value") and the constant name
                  // ("alias"), and they must agree with the component's enum class.
                  val jsonValue = attribute.getInt("value")
                  val enumResolver = attribute.getString("alias")
                  val enumConstantId =
                      spatialComponent.keyStringToKeyIntMap[(keyString)]
                  val enumClass =
                      spatialComponent.enumClassesMap[(enumConstantId)]
                          as Class<Enum<*>>?
                  var matchingEnum: Enum<*>? = null
                  if (enumClass != null) {
                    // This is to provide a better error message to make it clear the enum class has
                    // possibly been renamed.
                    if (enumClass.simpleName != type && enumClass.name != type) {
                      throw RuntimeException(
                          "Enum class name ${enumClass.simpleName} does not match type $type. " +
                              "Skipping this attribute. Please update and export in Spatial Editor")
                    }
                    // Each constant is checked: a name match must have the given ordinal, and a
                    // different constant holding that ordinal is also rejected, so a renamed or
                    // reordered enum fails instead of silently picking another value.
                    for (enumConstant in enumClass.enumConstants) {
                      if (enumConstant.name == enumResolver) {
                        if (enumConstant.ordinal == jsonValue) {
                          matchingEnum = enumConstant
                          break
                        } else {
                          throw RuntimeException(
                              "Enum alias $enumResolver was provided with ordinal $jsonValue" +
                                  " but it is actually ${enumConstant.ordinal}. " +
                                  "Skipping this attribute. " +
                                  "Please update and export in Spatial Editor")
                        }
                      } else if (enumConstant.ordinal == jsonValue) {
                        throw RuntimeException(
                            "Enum alias ${enumConstant.name} was provided with ordinal $jsonValue" +
                                ", but ${enumConstant.name} has ordinal $jsonValue. " +
                                "Skipping this attribute. " +
                                "Please update and export in Spatial Editor")
                      }
                    }
                    if (matchingEnum == null) {
                      throw RuntimeException(
                          "Could not find enum value for $enumResolver with ordinal $jsonValue. " +
                              "Skipping this attribute. " +
                              "Please update and export in Spatial Editor")
                    }
                    // The ordinal int is stored, not the enum constant.
                    attribute.getInt("value")
                  } else {
                    throw RuntimeException(
                        "Could not find enum class $type using keyString ID $keyString")
                  }
                }
              }

          // Every type not returned from early is stored through this one call.
          spatialComponent.setAttributeByKey(
              keyString,
              jsonValue,
          )
        } catch (e: JSONException) {
          // Only JSONException gets this wrapper with attribute context; other exceptions, such as
          // the enum RuntimeExceptions, pass through unchanged.
          throw IllegalArgumentException(
              "Error parsing JSON attribute " +
                  "\"$jsonAttributeName\" for component ${componentClass.name}. " +
                  "The type and value of the JSON object: $attribute don't match",
              e,
          )
        }
      }

      // A component is added only after all of its attributes were set without error.
      parsedComponents.add(spatialComponent)
    }

    return parsedComponents
  }

  /**
   * Splits on the literal separator, not a regex, and keeps empty pieces: "a//b" on "/" gives
   * ["a", "", "b"]. An empty separator is handed to the standard split.
   */
  private fun splitString(input: CharSequence, separator: String): List<String> {
    val buffer: MutableList<String> = mutableListOf()

    if (separator.isEmpty()) {
      // An empty separator matches between every pair of characters
      return input.split(separator)
    }

    val separatorLength = separator.length
    var split = 0
    var nextIndex = input.indexOf(separator, split)
    while (nextIndex != -1) {
      buffer.add(input.substring(split, nextIndex))
      nextIndex += separatorLength
      split = nextIndex
      // don't add any delimiters to `buffer` because we aren't using regex
      nextIndex = input.indexOf(separator, split)
    }
    // The remainder is always added, so "a/" gives ["a", ""] and input without a separator gives a
    // single element.
    buffer.add(input.substring(split, input.length))

    return buffer
  }
}

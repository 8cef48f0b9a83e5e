/*
 * Builds the floor_crosshairs custom material for an entity. It declares five Vector4 attributes
 * and one texture. For each vector it computes a value, records it on the entity's Materialized
 * component through LambdaBase.putAttribute, and sets the same value on the material. Every lookup
 * fetches the component manager afresh, and a missing Materialized component skips both steps for
 * that attribute. The mesh_center value comes from the entity's Transform, and textureA is set to
 * null.
 */
package app.scene

import android.content.Context
import com.meta.spatial.core.Entity
import com.meta.spatial.core.Vector4
import com.meta.spatial.runtime.SceneMaterial
import com.meta.spatial.runtime.SceneTexture
import com.meta.spatial.toolkit.Transform
import com.lorletix.guardiansetup.render.Materialized
import kotlin.reflect.KClass

/**
 * The Context argument is unused. The component manager must exist, or checkNotNull throws
 * IllegalStateException.
 */
object CrosshairMaterialFactory : Function2<Context, Entity, SceneMaterial> {
 override fun invoke(@Suppress("UNUSED_PARAMETER") context: Context, entity: Entity): SceneMaterial = run {
  // The names declared here are the same strings passed to setAttribute further down.
  val properties = arrayOf(
    AttributeSpec(MaterialAttributeType.Vector4, "grid_parameters"),
    AttributeSpec(MaterialAttributeType.Vector4, "remote_pos"),
    AttributeSpec(MaterialAttributeType.Vector4, "uniform_color_1"),
    AttributeSpec(MaterialAttributeType.Vector4, "uniform_color_2"),
    AttributeSpec(MaterialAttributeType.Vector4, "mesh_center"),
    AttributeSpec(MaterialAttributeType.Texture2D, "textureA")
  )

  val material = SceneMaterial.Companion.custom("floor_crosshairs", properties, ShaderLayout.TWO_UV)

  // Each attribute is recorded on the entity's Materialized component and then set on the material
  val grid_parameters = UvRects.defaultUvRect
  // The as Materialized? cast turns a missing component into null; a non-null result of another
  // type would throw ClassCastException.
  val gridMaterialized = checkNotNull(ObjectFactory.getComponentManager())
    .let { ComponentManager.getComponent(it, entity, Materialized::class.java) } as Materialized?
  if (gridMaterialized != null) {
    // The value is recorded on the component first, then set on the material under the same name.
    LambdaBase.putAttribute(gridMaterialized, "grid_parameters", grid_parameters)
    // attributeType is fixed to Vector4::class, so the Vector4 branch runs and the other branches
    // are not reached for this value.
    val attributeType: KClass<*> = Vector4::class
    when (attributeType) {
      Vector4::class -> material.setAttribute("grid_parameters", grid_parameters)
      SceneTexture::class -> material.setAttribute("grid_parameters", grid_parameters as SceneTexture)
      else -> throw RuntimeException()
    }
  }

  val remote_pos = Vector4(1.0f, 0.0f, 0.0f, 1.0f)
  val remotePosMaterialized = checkNotNull(ObjectFactory.getComponentManager())
    .let { ComponentManager.getComponent(it, entity, Materialized::class.java) } as Materialized?
  if (remotePosMaterialized != null) {
    LambdaBase.putAttribute(remotePosMaterialized, "remote_pos", remote_pos)
    val attributeType: KClass<*> = Vector4::class
    when (attributeType) {
      Vector4::class -> material.setAttribute("remote_pos", remote_pos)
      SceneTexture::class -> material.setAttribute("remote_pos", remote_pos as SceneTexture)
      else -> throw RuntimeException()
    }
  }

  val uniform_color_1 = Vector4(1.0f, 1.0f, 1.0f, 1.0f)
  val color1Materialized = checkNotNull(ObjectFactory.getComponentManager())
    .let { ComponentManager.getComponent(it, entity, Materialized::class.java) } as Materialized?
  if (color1Materialized != null) {
    LambdaBase.putAttribute(color1Materialized, "uniform_color_1", uniform_color_1)
    val attributeType: KClass<*> = Vector4::class
    when (attributeType) {
      Vector4::class -> material.setAttribute("uniform_color_1", uniform_color_1)
      SceneTexture::class -> material.setAttribute("uniform_color_1", uniform_color_1 as SceneTexture)
      else -> throw RuntimeException()
    }
  }

  // An opaque colour with alpha 1.0, given as channel fractions between 0 and 1.
  val uniform_color_2 = Vector4(0.933333f, 0.070588f, 0.901961f, 1.0f)
  val color2Materialized = checkNotNull(ObjectFactory.getComponentManager())
    .let { ComponentManager.getComponent(it, entity, Materialized::class.java) } as Materialized?
  if (color2Materialized != null) {
    LambdaBase.putAttribute(color2Materialized, "uniform_color_2", uniform_color_2)
    val attributeType: KClass<*> = Vector4::class
    when (attributeType) {
      Vector4::class -> material.setAttribute("uniform_color_2", uniform_color_2)
      SceneTexture::class -> material.setAttribute("uniform_color_2", uniform_color_2 as SceneTexture)
      else -> throw RuntimeException()
    }
  }

  val transform = checkNotNull(ObjectFactory.getComponentManager())
    .let { ComponentManager.getComponent(it, entity, Transform::class.java) } as Transform?
  val pose = transform?.let { EcsComponent.getTransformValue(it) }
  val panelCenter = if (pose != null) {
    // Only the translation is used, with w set to 0. For example, a pose at (1, 2, 3) gives
    // mesh_center (1, 2, 3, 0).
    Vector4(pose.t.x, pose.t.y, pose.t.z, 0.0f)
  } else {
    Vector4(0.0f)
  }
  val centerMaterialized = checkNotNull(ObjectFactory.getComponentManager())
    .let { ComponentManager.getComponent(it, entity, Materialized::class.java) } as Materialized?
  if (centerMaterialized != null) {
    LambdaBase.putAttribute(centerMaterialized, "mesh_center", panelCenter)
    val attributeType: KClass<*> = Vector4::class
    when (attributeType) {
      Vector4::class -> material.setAttribute("mesh_center", panelCenter)
      SceneTexture::class -> material.setAttribute("mesh_center", panelCenter as SceneTexture)
      else -> throw RuntimeException()
    }
  }

  val textureDims = Gradient1D.pixels

  // Unlike the vector attributes, textureA is set to null with default options whether or not a
  // Materialized component exists.
  material.setAttribute("textureA", null, MaterialOptions.defaultOptions())
  material
}
}

package app.scene

import com.meta.spatial.core.Entity

/**
 * The init of a registration whose panel needs no per-entity setup: its panel creator already
 * holds every setting.
 */
object DefaultPanelConfig : Function2<PanelRegistration, Entity, Unit> {
  override fun invoke(registration: PanelRegistration, entity: Entity) = Unit
}

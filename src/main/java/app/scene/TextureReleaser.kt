package app.scene

import com.meta.spatial.runtime.SceneTexture

/** Shared cleanup callback for textures. */
object TextureReleaser : (SceneTexture) -> Unit {
  override fun invoke(texture: SceneTexture) {
    texture.destroy()
  }
}

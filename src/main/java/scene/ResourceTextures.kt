/*
 * Decodes the resource to a bitmap, rescales it only when scale is not 1, and wraps it with a
 * default SamplerConfig.
 */
@file:JvmName("ResourceTextures")

package scene

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.scene.SamplerConfig
import com.meta.spatial.runtime.SceneTexture

/** Loads an app drawable resource as a texture, its size multiplied by scale. */
fun loadResourceTexture(context: Context, resourceId: Int, scale: Float = 1.0f): SceneTexture {
  var bitmap = BitmapFactory.decodeResource(context.resources, resourceId)
  if (scale != 1.0f) {
    // maxOf keeps each side at least 1, because createScaledBitmap rejects 0: a 100x40 bitmap at
    // scale 0.01 becomes 1x1.
    bitmap =
        Bitmap.createScaledBitmap(
            bitmap,
            maxOf(1, (bitmap.width * scale).toInt()),
            maxOf(1, (bitmap.height * scale).toInt()),
            true)
  }
  return SceneTexture(bitmap, SamplerConfig())
}

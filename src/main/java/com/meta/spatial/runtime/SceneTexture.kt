/*
 * SceneTexture wraps a native texture handle, built from a solid color, a bitmap or bare
 * dimensions, with filtering and addressing taken from a SamplerConfig. Each constructor first
 * calls nativeCreateTexture to get the handle and only then uploads pixels or clears it, since the
 * update calls need that handle. destroy releases the native texture once and zeroes the handle;
 * finalize hands the object to ObjectCleaner with TextureReleaser.
 */
package com.meta.spatial.runtime

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.scene.ObjectCleaner
import app.scene.SamplerConfig
import app.scene.TextureReleaser
import java.nio.ByteBuffer

class SceneTexture {

  /**
   * Zero means no native texture; destroy relies on this to avoid releasing twice.
   */
  @JvmField internal var handle: Long = 0

  /**
   * Builds a 1x1 texture with one mip level holding the single ARGB color.
   */
  constructor(color: Color, samplerConfig: SamplerConfig = SamplerConfig()) {
    val config = samplerConfig
    handle =
        nativeCreateTexture(
            1,
            1,
            1,
            config.magFilter.filter,
            config.minFilter.filter,
            config.mipmapMode.filter,
            config.addressModeU.mode,
            config.addressModeV.mode,
            config.lodBias)
    nativeUpdateARGB(handle, color.toArgb())
  }

  internal constructor(bitmap: Bitmap, samplerConfig: SamplerConfig) {
    var width = bitmap.getWidth()
    var height = bitmap.getHeight()
    val rowBytes = bitmap.getRowBytes()
    // Sized as rowBytes times height so any row padding in the bitmap fits the copy; rowBytes is
    // passed on so native code can step rows.
    val byteBuffer = ByteBuffer.allocateDirect(rowBytes * height)
    bitmap.copyPixelsToBuffer(byteBuffer)
    // Count the mip levels down to 1x1.
    var mipLevels = 1
    // Halves each side until both reach 1, clamping at 1; for 256x64 this gives 128x32 … 2x1, 1x1,
    // so mipLevels ends at 9.
    while (width != 1 || height != 1) {
      width = maxOf(1, width shr 1)
      height = maxOf(1, height shr 1)
      mipLevels += 1
    }

    handle =
        nativeCreateTexture(
            bitmap.width,
            bitmap.height,
            mipLevels,
            samplerConfig.magFilter.filter,
            samplerConfig.minFilter.filter,
            samplerConfig.mipmapMode.filter,
            samplerConfig.addressModeU.mode,
            samplerConfig.addressModeV.mode,
            samplerConfig.lodBias)

    // Uploads only the base level from the copied buffer.
    nativeUpdate(handle, byteBuffer, bitmap.width, bitmap.height, rowBytes)
  }

  internal constructor(
      width: Int,
      height: Int,
      mipLevels: Int,
      samplerConfig: SamplerConfig,
      clearValue: Color?
  ) {
    handle =
        nativeCreateTexture(
            width,
            height,
            mipLevels,
            samplerConfig.magFilter.filter,
            samplerConfig.minFilter.filter,
            samplerConfig.mipmapMode.filter,
            samplerConfig.addressModeU.mode,
            samplerConfig.addressModeV.mode,
            samplerConfig.lodBias)

    // With a null clearValue the texture contents are left as the native side creates them.
    if (clearValue != null) {
      nativeClear(
          handle,
          clearValue.red(),
          clearValue.green(),
          clearValue.blue(),
          clearValue.alpha())
    }
  }

  /**
   * Throws ClassCastException unless the drawable is a BitmapDrawable; uses default sampler
   * settings.
   */
  internal constructor(
      drawable: Drawable
  ) : this((drawable as BitmapDrawable).bitmap, SamplerConfig())

  /**
   * Safe to call repeatedly: after the first call the handle is 0 and the branch is skipped.
   */
  fun destroy() {
    if (handle != 0L) {
      nativeDestroy(handle)
      handle = 0L
    }
  }

  fun finalize() {
    ObjectCleaner.register(this, TextureReleaser)
  }

  companion object {
    internal const val DEFAULT_TEXTURE_SIZE = 256
  }

  private external fun nativeCreateTexture(
      width: Int,
      height: Int,
      mipmapCount: Int,
      magFilter: Int,
      minFilter: Int,
      mipmapMode: Int,
      addressModeU: Int,
      addressModeV: Int,
      lodBias: Float
  ): Long

  private external fun nativeUpdate(
      handle: Long,
      buffer: ByteBuffer,
      width: Int,
      height: Int,
      rowBytes: Int
  )

  private external fun nativeUpdateARGB(handle: Long, buffer: Int)

  private external fun nativeClear(
      handle: Long,
      red: Float,
      green: Float,
      blue: Float,
      alpha: Float
  )

  private external fun nativeDestroy(handle: Long)
}

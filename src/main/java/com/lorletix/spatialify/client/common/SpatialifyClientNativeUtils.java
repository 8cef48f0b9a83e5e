/*
 * Loads the spatialifyclient native library when the class is first initialized, and only
 * afterwards builds the instance$delegate lazy value from InstanceInitializer.INSTANCE; both
 * constructors do nothing.
 */
package com.lorletix.spatialify.client.common;

import app.scene.LazyValue;
import app.NativeLibraryLoader;
import shared.InstanceInitializer;
import shared.NativeUtilsCompanion;
import app.scene.LazyFactory;

public final class SpatialifyClientNativeUtils {

  public static final NativeUtilsCompanion Companion = new NativeUtilsCompanion(0);
  public static final LazyValue instance$delegate;

  static {
    NativeLibraryLoader.loadLibrary("spatialifyclient");
    instance$delegate = LazyFactory.create(InstanceInitializer.INSTANCE);
  }

  public SpatialifyClientNativeUtils() {}

  public SpatialifyClientNativeUtils(int i) {}
}

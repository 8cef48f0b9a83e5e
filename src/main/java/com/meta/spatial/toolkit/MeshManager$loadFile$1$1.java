/*
 * Captures what one load step needs as final fields of a suspendable two-argument function: a
 * local filename, the shader and scene overrides, the owning MeshManager, the entity, the URI
 * being loaded and the result future. invoke passes its second argument, then its first, then this
 * instance to CoroutineFrame.invokeCreated and returns the result.
 */
package com.meta.spatial.toolkit;

import app.scene.CoroutineFrame;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.scene.MeshManager;
import app.scene.SuspendLambda;

import android.net.Uri;

import com.meta.spatial.core.Entity;

import java.util.concurrent.CompletableFuture;

public final class MeshManager$loadFile$1$1 extends SuspendLambda implements Function2 {
   public int label;
   public final String $localFilename;
   public final String $defaultShaderOverride;
   public final int $defaultSceneOverride;
   public final MeshManager this$0;
   public final Entity $entity;
   public final Uri $loadingMeshUri;
   public final CompletableFuture $meshFuture;

   /**
    * The continuation is the seventh argument and the scene override comes after it, so positional
    * callers must keep that order.
    */
   public MeshManager$loadFile$1$1(Uri $loadingMeshUri, Entity $entity, MeshManager $meshManager, String $localFilename, String $defaultShaderOverride, CompletableFuture $meshFuture, Continuation completion, int $defaultSceneOverride) {
      super(completion);
      this.$localFilename = $localFilename;
      this.$defaultShaderOverride = $defaultShaderOverride;
      this.$defaultSceneOverride = $defaultSceneOverride;
      this.this$0 = $meshManager;
      this.$entity = $entity;
      this.$loadingMeshUri = $loadingMeshUri;
      this.$meshFuture = $meshFuture;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return CoroutineFrame.invokeCreated(p2, p1, this);
   }
}

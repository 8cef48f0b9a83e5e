/*
 * Carries a filename, the entity, the URI being loaded, the owning MeshManager and a
 * CompletableFuture as final fields of a suspendable two-argument function. The continuation goes
 * to the superclass.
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

public final class MeshManager$loadFile$1 extends SuspendLambda implements Function2 {
   public int label;
   public final String $filename;
   public final Entity $entity;
   public final Uri $loadingMeshUri;
   public final MeshManager this$0;
   public final CompletableFuture $meshFuture;

   public MeshManager$loadFile$1(Uri $loadingMeshUri, Entity $entity, MeshManager $meshManager, String $filename, CompletableFuture $meshFuture, Continuation completion) {
      super(completion);
      this.$filename = $filename;
      this.$entity = $entity;
      this.$loadingMeshUri = $loadingMeshUri;
      this.this$0 = $meshManager;
      this.$meshFuture = $meshFuture;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // The argument order is swapped: the second argument goes first, then the first, then this
      // instance.
      return CoroutineFrame.invokeCreated(p2, p1, this);
   }
}

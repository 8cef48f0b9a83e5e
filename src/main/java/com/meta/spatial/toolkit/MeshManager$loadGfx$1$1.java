/*
 * Keeps the owning MeshManager, a model path and a CompletableFuture for a suspendable
 * two-argument function. invoke calls CoroutineFrame.invokeCreated with the second argument, the
 * first argument and this instance, in that order, and returns its result.
 */
package com.meta.spatial.toolkit;

import app.scene.CoroutineFrame;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.scene.MeshManager;
import app.scene.SuspendLambda;

import java.util.concurrent.CompletableFuture;

public final class MeshManager$loadGfx$1$1 extends SuspendLambda implements Function2 {
   public int label;
   public final CompletableFuture $meshFuture;
   public final MeshManager this$0;
   public final String $modelPath;

   public MeshManager$loadGfx$1$1(MeshManager $meshManager, String $modelPath, CompletableFuture $meshFuture, Continuation completion) {
      super(completion);
      this.$meshFuture = $meshFuture;
      this.this$0 = $meshManager;
      this.$modelPath = $modelPath;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return CoroutineFrame.invokeCreated(p2, p1, this);
   }
}

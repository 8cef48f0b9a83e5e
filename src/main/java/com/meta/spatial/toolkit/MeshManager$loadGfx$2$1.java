/*
 * Binds an entity, a SceneMesh, the owning MeshManager and a scene-object CompletableFuture to a
 * suspendable two-argument function, passing the continuation to the superclass. invoke forwards
 * its arguments swapped, followed by this instance.
 */
package com.meta.spatial.toolkit;

import app.scene.CoroutineFrame;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.scene.MeshManager;
import app.scene.SuspendLambda;

import com.meta.spatial.core.Entity;
import com.meta.spatial.runtime.SceneMesh;

import java.util.concurrent.CompletableFuture;

public final class MeshManager$loadGfx$2$1 extends SuspendLambda implements Function2 {
   public int label;
   public final MeshManager this$0;
   public final Entity $entity;
   public final SceneMesh $mesh;
   public final CompletableFuture $sceneObjectFuture;

   /**
    * The parameter order (entity, mesh, manager, future, continuation) differs from the field
    * order, so positional callers must follow the parameter list.
    */
   public MeshManager$loadGfx$2$1(Entity $entity, SceneMesh $mesh, MeshManager $meshManager, CompletableFuture $sceneObjectFuture, Continuation completion) {
      super(completion);
      this.this$0 = $meshManager;
      this.$entity = $entity;
      this.$mesh = $mesh;
      this.$sceneObjectFuture = $sceneObjectFuture;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return CoroutineFrame.invokeCreated(p2, p1, this);
   }
}

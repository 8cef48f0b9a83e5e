/*
 * Holds an entity, a simple mesh URI, an already loaded SceneMesh, the owning MeshManager and a
 * scene-object CompletableFuture as final fields of a suspendable two-argument function. The
 * continuation must be the last constructor argument. invoke forwards the second argument, then
 * the first, then this instance to CoroutineFrame.invokeCreated and returns what it returns.
 */
package com.meta.spatial.toolkit;

import app.scene.CoroutineFrame;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.scene.MeshManager;
import app.scene.SuspendLambda;

import android.net.Uri;

import com.meta.spatial.core.Entity;
import com.meta.spatial.runtime.SceneMesh;

import java.util.concurrent.CompletableFuture;

public final class MeshManager$setMeshForEntity$3$1 extends SuspendLambda implements Function2 {
   public int label;
   public final Entity $entity;
   public final Uri $meshSimpleUri;
   public final MeshManager this$0;
   public final SceneMesh $loadedMesh;
   public final CompletableFuture $sceneObjectFuture;

   public MeshManager$setMeshForEntity$3$1(Uri $meshSimpleUri, Entity $entity, SceneMesh $loadedMesh, MeshManager $meshManager, CompletableFuture $sceneObjectFuture, Continuation completion) {
      super(completion);
      this.$entity = $entity;
      this.$meshSimpleUri = $meshSimpleUri;
      this.this$0 = $meshManager;
      this.$loadedMesh = $loadedMesh;
      this.$sceneObjectFuture = $sceneObjectFuture;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return CoroutineFrame.invokeCreated(p2, p1, this);
   }
}

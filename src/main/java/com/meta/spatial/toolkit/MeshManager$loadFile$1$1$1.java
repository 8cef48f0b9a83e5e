/*
 * Holds the entity, the URI being loaded, a SceneMesh and a CompletableFuture as final fields of a
 * suspendable two-argument function, and passes the completion continuation to the superclass.
 * invoke hands CoroutineFrame.invokeCreated the second argument, then the first, then this
 * instance, and returns its result.
 */
package com.meta.spatial.toolkit;

import app.scene.CoroutineFrame;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.scene.SuspendLambda;

import android.net.Uri;

import com.meta.spatial.core.Entity;
import com.meta.spatial.runtime.SceneMesh;

import java.util.concurrent.CompletableFuture;

public final class MeshManager$loadFile$1$1$1 extends SuspendLambda implements Function2 {
   public int label;
   public final Entity $entity;
   public final Uri $loadingMeshUri;
   public final CompletableFuture $meshFuture;
   public final SceneMesh $mesh;

   public MeshManager$loadFile$1$1$1(Uri $loadingMeshUri, Entity $entity, SceneMesh $mesh, CompletableFuture $meshFuture, Continuation completion) {
      super(completion);
      this.$entity = $entity;
      this.$loadingMeshUri = $loadingMeshUri;
      this.$meshFuture = $meshFuture;
      this.$mesh = $mesh;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return CoroutineFrame.invokeCreated(p2, p1, this);
   }
}

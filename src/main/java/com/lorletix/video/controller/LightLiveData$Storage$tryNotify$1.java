/*
 * A two-argument suspend lambda bound to one LiveDataStorage; invoke ignores its first argument
 * and runs a new copy with the same storage on the given continuation.
 */
package com.lorletix.video.controller;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import app.scene.SuspendLambda;
import app.scene.LiveDataStorage;
import kotlin.Unit;

public final class LightLiveData$Storage$tryNotify$1 extends SuspendLambda implements Function2 {
   public final LiveDataStorage storage;

   public LightLiveData$Storage$tryNotify$1(LiveDataStorage storage, Continuation continuation) {
      super(continuation);
      this.storage = storage;
   }

   // Builds a fresh instance bound to the given continuation and runs it.
   @Override
   public final Object invoke(Object argument, Object completion) {
      // The second argument must be a Continuation, or this cast throws ClassCastException before
      // any work starts.
      Continuation continuation = (Continuation) completion;
      LiveDataStorage currentStorage = storage;
      return new LightLiveData$Storage$tryNotify$1(currentStorage, continuation).invokeSuspend(Unit.INSTANCE);
   }
}

package com.lorletix.video.controller;

import app.scene.UnitValue;
import app.scene.Function2;
import app.scene.Continuation;
import shared.SuspendLambda;
import shared.LightLiveDataStorage;

public final class LightLiveData$Storage$tryNotify$1 extends SuspendLambda implements Function2 {
   public final LightLiveDataStorage storage;

   public LightLiveData$Storage$tryNotify$1(LightLiveDataStorage storage, Continuation continuation) {
      super(continuation);
      this.storage = storage;
   }

   // Builds a fresh instance bound to the given continuation and runs it.
   @Override
   public final Object invoke(Object argument, Object completion) {
      // A completion that is not a Continuation fails this cast with ClassCastException.
      Continuation continuation = (Continuation) completion;
      LightLiveDataStorage currentStorage = storage;
      // The argument is ignored. A new copy per call gives each run its own continuation and state
      // instead of sharing this one's.
      return new LightLiveData$Storage$tryNotify$1(currentStorage, continuation).invokeSuspend(UnitValue.INSTANCE);
   }
}

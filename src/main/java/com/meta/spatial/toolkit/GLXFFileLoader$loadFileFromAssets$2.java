/*
 * Suspend lambda that captures an asset file name and its GLXFFileLoader, so the loader can run
 * this work in a coroutine. label records the resume point. invoke passes its two arguments to
 * CoroutineFrame.invokeCreated in reverse order.
 */
package com.meta.spatial.toolkit;

import kotlin.coroutines.Continuation;
import app.scene.CoroutineFrame;
import app.scene.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class GLXFFileLoader$loadFileFromAssets$2 extends SuspendLambda implements Function2 {
  public int label;

  public final String $fileName;

  public final GLXFFileLoader this$0;

  public GLXFFileLoader$loadFileFromAssets$2(GLXFFileLoader loader, String fileName, Continuation $completion) {
  super($completion);
  this.$fileName = fileName;
  this.this$0 = loader;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return CoroutineFrame.invokeCreated(p2, p1, this);
  }
}

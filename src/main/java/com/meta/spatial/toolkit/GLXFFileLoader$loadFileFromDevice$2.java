/*
 * Suspend lambda that captures a device uri and its GLXFFileLoader, so the loader can run this
 * work in a coroutine. label records the resume point. invoke passes its two arguments to
 * CoroutineFrame.invokeCreated in reverse order.
 */
package com.meta.spatial.toolkit;

import kotlin.coroutines.Continuation;
import app.scene.CoroutineFrame;
import app.scene.SuspendLambda;

import android.net.Uri;
import kotlin.jvm.functions.Function2;

public final class GLXFFileLoader$loadFileFromDevice$2 extends SuspendLambda implements Function2 {
  public int label;

  public final GLXFFileLoader this$0;

  public final Uri $uri;

  public GLXFFileLoader$loadFileFromDevice$2(Uri uri, GLXFFileLoader loader, Continuation $completion) {
  super($completion);
  this.this$0 = loader;
  this.$uri = uri;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return CoroutineFrame.invokeCreated(p2, p1, this);
  }
}

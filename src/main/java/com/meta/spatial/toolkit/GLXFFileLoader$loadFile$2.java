/*
 * Suspend lambda that captures a uri and its GLXFFileLoader. GLXFFileLoader.loadFile runs it on
 * the IO dispatcher and parses its String result as JSON. label tracks where it resumes. invoke
 * passes its two arguments to CoroutineFrame.invokeCreated in reverse order.
 */
package com.meta.spatial.toolkit;

import kotlin.coroutines.Continuation;
import app.scene.CoroutineFrame;
import app.scene.SuspendLambda;

import android.net.Uri;
import kotlin.jvm.functions.Function2;

public final class GLXFFileLoader$loadFile$2 extends SuspendLambda implements Function2 {
  public int label;

  public final Uri $uri;

  public final GLXFFileLoader this$0;

  public GLXFFileLoader$loadFile$2(Uri uri, GLXFFileLoader loader, Continuation $completion) {
  super($completion);
  this.$uri = uri;
  this.this$0 = loader;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return CoroutineFrame.invokeCreated(p2, p1, this);
  }
}

package com.meta.spatial.toolkit;

import scene.CoroutineContinuation;
import app.scene.CoroutineFrame;
import scene.Invokable2;
import scene.SuspendBlock;

import android.net.Uri;

/**
 * Suspend block that loadFile passes to withContext on the io dispatcher. It captures the uri and
 * the loader.
 */
public final class GLXFFileLoader$loadFile$2 extends SuspendBlock implements Invokable2 {
  public int label;

  public final Uri $uri;

  public final GLXFFileLoader this$0;

  public GLXFFileLoader$loadFile$2(Uri uri, GLXFFileLoader loader, CoroutineContinuation $completion) {
  super($completion);
  this.$uri = uri;
  this.this$0 = loader;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return CoroutineFrame.start(p2, p1, this);
  }
}

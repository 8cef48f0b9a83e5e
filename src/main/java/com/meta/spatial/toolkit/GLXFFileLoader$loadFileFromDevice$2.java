package com.meta.spatial.toolkit;

import scene.CoroutineContinuation;
import app.scene.CoroutineFrame;
import scene.Invokable2;
import scene.SuspendBlock;

import android.net.Uri;

/**
 * Suspend block capturing a uri and the loader. The constructor takes the uri first, then the
 * loader.
 */
public final class GLXFFileLoader$loadFileFromDevice$2 extends SuspendBlock implements Invokable2 {
  public int label;

  public final GLXFFileLoader this$0;

  public final Uri $uri;

  public GLXFFileLoader$loadFileFromDevice$2(Uri uri, GLXFFileLoader loader, CoroutineContinuation $completion) {
  super($completion);
  this.this$0 = loader;
  this.$uri = uri;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return CoroutineFrame.start(p2, p1, this);
  }
}

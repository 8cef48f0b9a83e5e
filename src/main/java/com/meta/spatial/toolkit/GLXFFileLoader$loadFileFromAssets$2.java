package com.meta.spatial.toolkit;

import scene.CoroutineContinuation;
import app.scene.CoroutineFrame;
import scene.Invokable2;
import scene.SuspendBlock;

/**
 * Suspend block capturing an asset file name and the loader. The constructor takes the loader
 * first, then the file name.
 */
public final class GLXFFileLoader$loadFileFromAssets$2 extends SuspendBlock implements Invokable2 {
  public int label;

  public final String $fileName;

  public final GLXFFileLoader this$0;

  public GLXFFileLoader$loadFileFromAssets$2(GLXFFileLoader loader, String fileName, CoroutineContinuation $completion) {
  super($completion);
  this.$fileName = fileName;
  this.this$0 = loader;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return CoroutineFrame.start(p2, p1, this);
  }
}

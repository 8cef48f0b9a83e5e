/*
 * Suspend lambda that createGLXF launches on the IO dispatcher when no JSON contents are given. It
 * captures the uri, the root entity, the manager, the key name and the entity-creation function.
 * Its constructor order (uri, entity, manager, keyName, completion, create) differs from the field
 * order, and callers must follow the constructor.
 */
package com.meta.spatial.toolkit;

import kotlin.coroutines.Continuation;
import app.scene.CoroutineFrame;
import app.scene.SuspendLambda;

import android.net.Uri;

import com.meta.spatial.core.Entity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GLXFManager$createGLXFInfo$2 extends SuspendLambda implements Function2 {
  public int label;

  public final GLXFManager this$0;

  public final Uri $uri;

  public final Entity $rootEntity;

  public final String $keyName;

  public final Function1 $overrideCreateEntity;

  public GLXFManager$createGLXFInfo$2(Uri uri, Entity entity, GLXFManager manager, String keyName, Continuation $completion, Function1 overrideCreateEntity) {
  super($completion);
  this.this$0 = manager;
  this.$uri = uri;
  this.$rootEntity = entity;
  this.$keyName = keyName;
  this.$overrideCreateEntity = overrideCreateEntity;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return CoroutineFrame.invokeCreated(p2, p1, this);
  }
}

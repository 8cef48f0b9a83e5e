/*
 * Suspend lambda that createGLXF launches on the main dispatcher when JSON contents read earlier
 * are given. It captures those contents with the uri, the root entity, the manager, the key name
 * and the entity-creation function. L$0 to L$5 and Z$0 are slots for keeping objects and a boolean
 * between suspensions, and label marks where to resume.
 */
package com.meta.spatial.toolkit;

import kotlin.coroutines.Continuation;
import app.scene.CoroutineFrame;
import app.scene.SuspendLambda;

import android.net.Uri;

import com.meta.spatial.core.Entity;

import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GLXFManager$createGLXFInfoWithContents$2 extends SuspendLambda implements Function2 {
  public Object L$0;

  public Object L$1;

  public Object L$2;

  public Object L$3;

  public Object L$4;

  public Object L$5;

  public boolean Z$0;

  public int label;

  public final JSONObject $json;

  public final Uri $uri;

  public final Entity $rootEntity;

  public final GLXFManager this$0;

  public final Function1 $overrideCreateEntity;

  public final String $keyName;

  public GLXFManager$createGLXFInfoWithContents$2(Uri uri, Entity entity, GLXFManager manager, String keyName, Continuation $completion, Function1 overrideCreateEntity, JSONObject json) {
  super($completion);
  this.$json = json;
  this.$uri = uri;
  this.$rootEntity = entity;
  this.this$0 = manager;
  this.$overrideCreateEntity = overrideCreateEntity;
  this.$keyName = keyName;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return CoroutineFrame.invokeCreated(p2, p1, this);
  }
}

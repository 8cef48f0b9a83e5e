/*
 * Turns a glXF file into a JSONObject. loadFile runs GLXFFileLoader$loadFile$2 on the IO
 * dispatcher through withContext, suspends while it runs, and parses the String it yields. A
 * LoadFileContinuation holds the label, so the same method handles both the first call and the
 * resume.
 */
package com.meta.spatial.toolkit;

import app.scene.CoroutineFrame;
import app.scene.LoadFileContinuation;
import app.scene.ObjectFactory;
import app.scene.ResultChecks;

import android.content.Context;
import android.net.Uri;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONException;
import org.json.JSONObject;

public final class GLXFFileLoader {
  public GLXFFileLoader(Context context) {
  this.context = context;
  }

  public final Context context;

  // Reads the file's text in a coroutine and parses it as JSON.
  public final Object loadFile(Uri uri, CoroutineFrame $completion) throws JSONException {
    LoadFileContinuation glxfloader;
    // a set top bit marks a frame that is being resumed
    if (($completion instanceof LoadFileContinuation) && ((((LoadFileContinuation) $completion).label & Integer.MIN_VALUE) != 0)) {
      glxfloader = (LoadFileContinuation) $completion;
      // Clears the flag so the switch sees the real state number.
      glxfloader.label -= Integer.MIN_VALUE;
    }
    else {
      // A fresh frame wraps the caller's continuation for a first call.
      glxfloader = new LoadFileContinuation(this, $completion);
    }
    Object result = glxfloader.result;
    Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
    switch (glxfloader.label) {
    case 0: {
      ResultChecks.check(result);
      // The label is set before withContext, so a later resume lands in case 1.
      glxfloader.label = 1;
      result = BuildersKt.withContext(Dispatchers.getIO(), new GLXFFileLoader$loadFile$2(uri, this, null), glxfloader);
      if (result == coroutine_suspended) {
        return coroutine_suspended;
      }
      break;
    }
    case 1: {
      ResultChecks.check(result);
      break;
    }
    default: {
      throw ObjectFactory.illegalStateException();
    }
    }
    // The result must be a String. Malformed text throws JSONException.
    return new JSONObject((String) result);
  }
}

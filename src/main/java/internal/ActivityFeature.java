package internal;

import android.app.Activity;

import app.scene.EmptyLists;
import app.scene.SystemSource;

import java.util.List;

/**
 * The activity's own feature. It takes part in the feature lifecycle beside the spatial providers
 * and brings no components or systems of its own.
 */
public final class ActivityFeature implements SystemSource {
  public final Activity activity;

  public ActivityFeature(Activity activity) {
    this.activity = activity;
  }

  @Override
  public List getEarlySystems() {
    return EmptyLists.INSTANCE;
  }

  @Override
  public List getDataModelSystems() {
    return EmptyLists.INSTANCE;
  }

  @Override
  public List getSystems() {
    return EmptyLists.INSTANCE;
  }

  @Override
  public List getLateSystems() {
    return EmptyLists.INSTANCE;
  }

  @Override
  public void onStart() {}

  @Override
  public void onStop() {}
}

package app.scene;

import android.app.Activity;
import android.content.ContextWrapper;

import com.meta.spatial.core.SpatialInterface;

/**
 * The activity's context as the spatial parts see it: everything goes to the activity, and
 * getSystemService(SpatialInterface.class) also hands out the activity's spatial interface.
 */
public final class AppContext extends ContextWrapper {
  public static final String SPATIAL_SERVICE = "com.meta.spatial.SPATIAL_INTERFACE";
  public final Activity activity;
  public final SpatialInterface spatial;

  public AppContext(Activity activity, SpatialInterface spatial) {
    super(activity);
    this.activity = activity;
    this.spatial = spatial;
  }

  @Override
  public String getSystemServiceName(Class<?> serviceClass) {
    return serviceClass == SpatialInterface.class ? SPATIAL_SERVICE : super.getSystemServiceName(serviceClass);
  }

  @Override
  public Object getSystemService(String name) {
    return SPATIAL_SERVICE.equals(name) ? spatial : super.getSystemService(name);
  }
}

package app.scene;

import android.app.Activity;
import android.content.ContextWrapper;

import com.meta.spatial.core.SpatialInterface;

/**
 * The activity's context for spatial content: it wraps the activity, and serves the spatial
 * interface as a system service, so panel code reaches haptics through
 * getSystemService(SpatialInterface.class).
 */
public final class AppContext extends ContextWrapper {
    public static final String SPATIAL_SERVICE = "spatial";
    public final SpatialInterface spatialInterface;

    public AppContext(Activity activity, SpatialInterface spatialInterface) {
        super(activity);
        this.spatialInterface = spatialInterface;
    }

    @Override
    public String getSystemServiceName(Class<?> serviceClass) {
        return serviceClass == SpatialInterface.class ? SPATIAL_SERVICE : super.getSystemServiceName(serviceClass);
    }

    @Override
    public Object getSystemService(String name) {
        return SPATIAL_SERVICE.equals(name) ? spatialInterface : super.getSystemService(name);
    }
}

package internal;

import java.util.List;

/** The activity's features, the system sources it registers and tells of its lifecycle, in order. */
public final class FeatureManager {
  public final List features;

  public FeatureManager(List features) {
    this.features = features;
  }
}

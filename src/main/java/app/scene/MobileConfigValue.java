/*
 * A config value with an override flag and a value source, plus four shared static defaults.
 * copyIfShared returns a clone when given DEFAULT_VALUE, DEFAULT_OVERRIDE or DEFAULT_FALLBACK, so
 * callers can change the result without touching a shared instance.
 */
package app.scene;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;

public final class MobileConfigValue extends SentinelBase implements Cloneable {
  public static final MobileConfigValue DEFAULT_FALLBACK;
  public static final MobileConfigValue DEFAULT_NESTED;
  public static final MobileConfigValue DEFAULT_OVERRIDE;
  public static final MobileConfigValue DEFAULT_VALUE;
  public boolean hasOverride;
  public ConfigValue valueSource;

  static {
    DEFAULT_VALUE = new MobileConfigValue();
    DEFAULT_OVERRIDE = MobileConfigValue.copyIfShared(new MobileConfigValue());
    DEFAULT_FALLBACK = MobileConfigValue.copyIfShared(new MobileConfigValue());
    // Each fresh instance here is none of the three checked defaults, so both nested calls return
    // it unchanged, just as on the two lines above.
    DEFAULT_NESTED = MobileConfigValue.copyIfShared(MobileConfigValue.copyIfShared(new MobileConfigValue()));
  }

  public MobileConfigValue() {
    super(0);
    this.hasOverride = false;
    this.valueSource = ConfigValue.DEFAULT;
  }

  public static MobileConfigValue copyIfShared(MobileConfigValue value) {
    // DEFAULT_NESTED is not in this check, so it is returned as is, shared.
    if(value != MobileConfigValue.DEFAULT_VALUE && value != MobileConfigValue.DEFAULT_OVERRIDE && value != MobileConfigValue.DEFAULT_FALLBACK) {
      return value;
    }

    try {
      return (MobileConfigValue)value.clone();
    }
    catch(CloneNotSupportedException e) {
      throw ObjectFactory.newIllegalStateException("");
    }
  }

  public final void setSource(MobileConfigValueSource source) {
    // Replaces the source with a new ConfigValue and leaves the previous object unchanged.
    this.valueSource = new ConfigValue(source, -1L);
  }
}

package app.scene;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;

public final class ConfigValue {
   public final MobileConfigValueSource source;
   public final long sequence;
   /**
    * Shared fallback value with an UNKNOWN source and sequence -1.
    */
   public static final ConfigValue DEFAULT = new ConfigValue(MobileConfigValueSource.UNKNOWN, -1L);

   public ConfigValue(MobileConfigValueSource source, long sequence) {
      this.source = source;
      this.sequence = sequence;
   }
}

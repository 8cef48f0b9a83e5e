/*
 * Holds one value with the source it came from and a sequence number. The two-argument constructor
 * leaves value null, and accessed is the only mutable field.
 */
package app.scene;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;

public final class ConfigValue {
   public final MobileConfigValueSource source;
   public final long sequence;
   public final Object value;
   /**
    * Set once the app has read this value.
    */
   public boolean accessed;
   /**
    * Shared fallback with a null value, source UNKNOWN and sequence -1.
    */
   public static final ConfigValue DEFAULT = new ConfigValue(MobileConfigValueSource.UNKNOWN, -1L);

   public ConfigValue(MobileConfigValueSource source, long sequence) {
      this(null, source, sequence);
   }

   public ConfigValue(Object value, MobileConfigValueSource source, long sequence) {
      this.value = value;
      this.source = source;
      this.sequence = sequence;
   }
}

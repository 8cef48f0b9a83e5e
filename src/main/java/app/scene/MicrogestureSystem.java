package app.scene;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Holds the listener map and an id counter starting at 0.
 */
public final class MicrogestureSystem extends SystemBase {
   public final Map listeners;
   public final AtomicLong listenerIdCounter;
   public int currentMicrogestureState;

   public MicrogestureSystem() {
      AtomicLong counter = new AtomicLong(0L);
      this.listenerIdCounter = counter;
      this.listeners = MiscHelpers.newMap();
   }
}

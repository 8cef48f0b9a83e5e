package app.scene;

import kotlin.jvm.functions.Function2;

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
      this.listeners = ObjectFactory.newMap();
   }

   /**
    * The listener hears (gesture mask, pressed) for each gesture that changes, under the id
    * returned.
    */
   public final long registerListener(Function2 listener) {
      long id = this.listenerIdCounter.getAndIncrement();
      this.listeners.put(id, listener);
      return id;
   }
}
